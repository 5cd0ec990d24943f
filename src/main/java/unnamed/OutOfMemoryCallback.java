/*
 * Callback handed an OutOfMemoryError through its single onError method.
 */
package unnamed;

public interface OutOfMemoryCallback {
    void onError(OutOfMemoryError error);
}
