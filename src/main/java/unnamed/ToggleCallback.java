/*
 * Holds one ToggleReceiver reference, null until assigned.
 */
package unnamed;

public final class ToggleCallback {
    public ToggleReceiver controller;
}
