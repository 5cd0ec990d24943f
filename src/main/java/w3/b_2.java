package w3;

import android.animation.TimeInterpolator;

/**
 * Starts fast and slows to a stop.
 */
public final class b_2 implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        return 1.0f - (1.0f - input) * (1.0f - input);
    }
}
