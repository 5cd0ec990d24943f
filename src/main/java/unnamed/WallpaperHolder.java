/*
 * Holds one untyped preview object in a public, settable field.
 */
package unnamed;

public final class WallpaperHolder {
    public Object preview;
}
