/*
 * Holds one TogglePreference reference, null until assigned.
 */
package unnamed;

public final class ToggleReceiver {
    public TogglePreference preference;
}
