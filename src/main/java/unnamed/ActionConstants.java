/*
 * Holds one shared constant, DEFAULT, a String typed as Object.
 */
package unnamed;

public final class ActionConstants {
    public static final Object DEFAULT = "default";
}
