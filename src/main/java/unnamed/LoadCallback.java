/*
 * Reports a load's outcome: onSuccess, or onError with the thrown cause.
 */
package unnamed;

public interface LoadCallback {
    void onSuccess();

    void onError(Throwable error);
}
