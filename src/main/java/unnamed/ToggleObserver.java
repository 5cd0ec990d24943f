/*
 * Holds one ToggleReceiver reference, null until assigned.
 */
package unnamed;

public final class ToggleObserver {
    public ToggleReceiver host;
}
