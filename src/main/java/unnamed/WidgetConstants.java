/*
 * Defines one shared int constant, DEFAULT_FLAG, set to zero.
 */
package unnamed;

public final class WidgetConstants {
    public static final int DEFAULT_FLAG = 0;
}
