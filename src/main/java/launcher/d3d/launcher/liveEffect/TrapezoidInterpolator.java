/*
 * Gives a trapezoid shape: the output rises linearly from 0 to 1 up to factor1, holds at 1, then
 * falls to 0 from factor2 to 1.
 */
package launcher.d3d.launcher.liveEffect;

import android.view.animation.Interpolator;

public final class TrapezoidInterpolator implements Interpolator {
    private final float factor1;
    private final float factor2;

    public TrapezoidInterpolator(float x) {
        // Symmetric form clamped to 0..0.5; for x = 0.25, an input of 0.125 gives 0.5 and an input
        // of 0.9 gives (1 - 0.9) / 0.25 = 0.4.
        this.factor1 = Math.min(Math.max(x, 0), 0.5f);
        this.factor2 = 1f - this.factor1;
    }

    public TrapezoidInterpolator(float x1, float x2) {
        this.factor1 = Math.min(Math.max(Math.min(x1, x2), 0), 1);
        this.factor2 = Math.min(Math.max(Math.max(x1, x2), 0), 1);
    }

    @Override public final float getInterpolation(float f) {
        // The falling branch simplifies to (1 - f) / (1 - factor2).
        return f <= this.factor1 && this.factor1 > 0 ? (1f / this.factor1) * f
                : f >= this.factor2 && this.factor2 < 1 ? (1f / (1f - this.factor2)) + (f * (1f / (this.factor2 - 1f))) : 1;
    }
}
