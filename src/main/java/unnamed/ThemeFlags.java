package unnamed;

/**
 * A flag read while a theme is loaded; nothing in the app sets it.
 */
public final class ThemeFlags {
    public static boolean enabled;
}
