/*
 * One process-wide static slot for a SharedInstance, null until assigned.
 */
package unnamed;

public final class SharedInstances {
    public static SharedInstance current;
}
