/*
 * Shared DialogListener built once from four short key strings.
 */
package unnamed;

public abstract class ShapeJsonNames {
    public static final DialogListener NAMES = DialogListener.of("nm", "ind", "ks", "hd");
}
