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

    /**
     * The folder path and the name written into the builder, for example "/themes/" and "Foo"
     * give "/themes/Foo".
     */
    public static String appendPath(StringBuilder builder, String folder, String name) {
        return builder.append(folder).append(name).toString();
    }
}
