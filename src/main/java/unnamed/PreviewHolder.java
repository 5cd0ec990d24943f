/*
 * Plain holder of one preview object.
 */
package unnamed;

public final class PreviewHolder {
    public Object preview;
}
