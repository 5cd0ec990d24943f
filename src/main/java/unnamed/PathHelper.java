package unnamed;

/**
 * Path helpers.
 */
public final class PathHelper {

    /**
     * The three parts written into the builder one after the other.
     */
    public static String buildPath(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
