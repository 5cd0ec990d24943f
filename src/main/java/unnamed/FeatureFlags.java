/*
 * One process-wide boolean switch, false until some code sets it.
 */
package unnamed;

public final class FeatureFlags {
    public static boolean enabled;
}
