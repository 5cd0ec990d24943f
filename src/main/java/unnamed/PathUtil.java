package unnamed;

/**
 * Path helpers.
 */
public final class PathUtil {

    /**
     * The two parts written one after the other; a null first part is written as "null".
     */
    public static String joinPath(String first, String second) {
        return first + second;
    }
}
