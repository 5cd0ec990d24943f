/*
 * Plain holder of a media path and its selected flag.
 */
package unnamed;

public final class MediaItem {
    public String path;
    public boolean selected;
}
