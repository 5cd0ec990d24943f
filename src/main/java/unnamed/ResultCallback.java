/*
 * Callback contract: onSuccess carries no value, while onError receives the Throwable that ended
 * the work.
 */
package unnamed;

public interface ResultCallback {
    void onSuccess();

    void onError(Throwable throwable);
}
