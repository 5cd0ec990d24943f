/*
 * Holds one shared DialogListener built from five fixed short key strings.
 */
package unnamed;

public abstract class ConfigKeys {
    public static final DialogListener keys = DialogListener.of("nm", "p", "s", "r", "hd");
}
