/*
 * Turns a Keyframe into a double value.
 */
package unnamed;

public interface ToneCalculator {
    double interpolate(Keyframe keyframe);
}
