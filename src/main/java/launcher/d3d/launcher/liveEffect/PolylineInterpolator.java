/*
 * Maps an input in 0..1 onto a broken line through the given values, placed at equal input
 * spacing. Each segment can use its own easing interpolator, and without one the segment is
 * linear. With no values it returns 0, and with one value it returns that value.
 */
package launcher.d3d.launcher.liveEffect;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public final class PolylineInterpolator implements Interpolator {
    private final float[] mValues;
    private float[] mInputs;
    private float mStep;
    private Interpolator[] mInterpolators;

    /**
     * With n values there are n-1 segments of width 1/(n-1); for (0, 1, 0) the breakpoints are 0,
     * 0.5 and 1 and the step is 0.5.
     */
    public PolylineInterpolator(float... values) {
        mValues = values;
        if (mValues.length > 1) {
            mInputs = new float[mValues.length];
            mInterpolators = new Interpolator[mValues.length - 1];
            mStep = 1f / (mValues.length - 1);
            for (int i = 0; i < mValues.length; i++) {
                mInputs[i] = mStep * i;
            }
        }
    }

    @Override public final float getInterpolation(float f) {
        if (mValues.length == 0) {
            return 0;
        }
        if (mValues.length == 1) {
            return mValues[0];
        }
        f = Math.max(0, Math.min(f, 1));
        int i = 0, i2 = 0;
        // find the segment that contains f
        while (i2 < mInputs.length - 1) {
            // An input exactly on a breakpoint matches the lower segment first, so 0.5 with three
            // values uses segment 0.
            if (f != mInputs[i2] && (f != mInputs[i2 + 1] && !(f > mInputs[i2] && f < mInputs[i2 + 1]))) {
                i2++;
            } else {
                i = i2;
                break;
            }
        }
        // Example with values (0, 1, 0) and f = 0.75: segment 1 is chosen, the local fraction is
        // 0.5, and the linear result is 1 + (0 - 1) * 0.5 = 0.5.
        f = (f - mInputs[i]) / mStep;
        return mInterpolators[i] != null ? mInterpolators[i].getInterpolation(f) * (mValues[i + 1] - mValues[i]) + mValues[i] : mValues[i] + ((mValues[i + 1] - mValues[i]) * f);
    }

    /**
     * Applies one interpolator to every segment; with fewer than two values there are no segments
     * and nothing happens.
     */
    public final void setInterpolator(AccelerateDecelerateInterpolator interpolator) {
        if (mInterpolators != null) {
            for (int i = 0; i < mInterpolators.length; i++) {
                mInterpolators[i] = interpolator;
            }
        }
    }

    public final void setInterpolator(Interpolator interpolator, int i) {
        if (mInterpolators != null && i >= 0 && i < mInterpolators.length) {
            mInterpolators[i] = interpolator;
        }
    }
}
