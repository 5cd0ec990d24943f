/*
 * Mutable record of a theme's package, name, wallpaper path and selection flag.
 */
package unnamed;

public final class ThemeItem {
    public String pkg;
    public String name;
    public String wallpaperPath;
    public boolean selected;
}
