/*
 * Plain holder of one preview's path string.
 */
package unnamed;

public final class PreviewInfo {
    public String path;
}
