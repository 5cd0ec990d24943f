package unnamed;

/**
 * String helper.
 */
public final class BounceMath {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
