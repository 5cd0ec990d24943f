/*
 * Plain holder of one double value.
 */
package unnamed;

public final class Keyframe {
    public double source;
}
