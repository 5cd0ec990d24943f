/*
 * Immutable description of one selectable theme: its label, preview source, package name,
 * wallpaper resource name and optional download URL.
 */
package launcher.d3d.launcher.welcomeguide;

final class ThemeShapeBean {
    final String themeName;
    final int themePreviewId;
    final String themePreviewUrl;
    final String themePkgName;
    final String themeWallpaperName;
    final String themeZipUrl;
    /**
     * Empty by default, so the adapter shows themeName unless a caller sets an alternate label.
     */
    String secondThemeName = "";

    public ThemeShapeBean(String name, int res, String url, String pkgName, String wallpaperName, String zipUrl) {
        themeName = name;
        themePreviewId = res;
        themePreviewUrl = url;
        themePkgName = pkgName;
        themeWallpaperName = wallpaperName;
        themeZipUrl = zipUrl;
    }
}
