/*
 * Holds a mutable result and two listener lists; notifyFailure hands the error to each failure
 * listener.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A load's result and the listeners waiting for it.
 */
public final class ResultLoader {
    public CompositionResult result;
    public final ArrayList<ResultListener> listeners = new ArrayList<>();
    public final ArrayList<ResultListener> failureListeners = new ArrayList<>();

    public static void notifyFailure(ResultLoader loader, Throwable error) {
        // Iterates over a copy, so a listener may add or remove listeners without breaking the
        // loop.
        for (ResultListener listener : new ArrayList<>(loader.failureListeners)) {
            listener.onResult(error);
        }
    }
}
