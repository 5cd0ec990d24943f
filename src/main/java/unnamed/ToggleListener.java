/*
 * Holds one ToggleReceiver reference, null until assigned.
 */
package unnamed;

public final class ToggleListener {
    public ToggleReceiver host;
}
