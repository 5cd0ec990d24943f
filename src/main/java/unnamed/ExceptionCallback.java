/*
 * Callback that is handed an exception through its single method.
 */
package unnamed;

public interface ExceptionCallback {
    void onError(Exception exception);
}
