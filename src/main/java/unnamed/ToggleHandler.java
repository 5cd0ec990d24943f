/*
 * Holds one ToggleReceiver reference, null until assigned.
 */
package unnamed;

public final class ToggleHandler {
    public ToggleReceiver controller;
}
