package unnamed;

/**
 * The drawable names a theme package's preview may have.
 */
public final class ThemePreviewNames {
    public static final String[] THEME_PREVIEW_NAME = {"theme_preview", "theme_preview1", "preview", "themepreview"};
}
