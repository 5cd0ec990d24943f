/*
 * A particle that rises from y = yMax to -1.2 * yMax while drifting sideways by at most xMax / 6.
 * Over a random lifetime of 10000 to 19000 it tumbles up to ±360 degrees about a random diagonal
 * axis in the x-y plane. Scale stays at 1, and alpha follows a trapezoid curve. Each reset redraws
 * the axis, horizontal start, drift, angle and lifetime.
 */
package launcher.d3d.launcher.liveEffect.particle;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import launcher.d3d.launcher.liveEffect.TrapezoidInterpolator;

public final class PictureParticle extends Particle {
    protected PictureParticle(float xMax, float yMax, int index, int width, int height) {
        super(xMax, yMax, index, width, height);
    }


    @Override
    protected void initInterpolator() {
        this.mXInterpolator = new LinearInterpolator();
        this.mYInterpolator = new LinearInterpolator();
        this.mScaleInterpolator = new AccelerateDecelerateInterpolator();
        this.mAngleInterpolator = new LinearInterpolator();
        this.mAlphaInterpolator = new TrapezoidInterpolator(0.125f, 1.0f);
    }

    @Override
    protected boolean needReset() {
        return this.currentActiveTime >= this.maxActiveTime;
    }

    @Override
    protected void resetAxis() {
        // Each of x and y is independently ±1 with z at 0, so the axis is one of four diagonals
        // lying in the screen plane.
        this.axisX = this.mRandom.nextBoolean() ? 1.0f : -1.0f;
        this.axisY = this.mRandom.nextBoolean() ? 1.0f : -1.0f;
        this.axisZ = 0.0f;
    }

    @Override
    protected void resetMaxActiveTime() {
        // nextInt(10) yields 0 to 9, giving lifetimes of 10000 to 19000.
        this.maxActiveTime = this.mRandom.nextInt(10) * 1000 + 10000;
    }

    @Override
    protected void resetStartEndAngle() {
        this.startAngle = 0.0f;
        // endAngle falls in [-360, 360), so the spin direction and amount differ for each
        // particle.
        this.endAngle = ((this.mRandom.nextFloat() * 2.0f) - 1.0f) * 360.0f;
    }

    @Override
    protected void resetStartEndScale() {
        this.endScale = 1.0f;
        this.startScale = 1.0f;
    }

    @Override
    protected void resetStartEndX() {
        this.startX = ((this.mRandom.nextFloat() * 2.0f) - 1.0f) * this.xMax * 7.0f / 8.0f;
        // Drift stays within ±xMax / 6 of startX, which itself lies within ±7/8 of xMax.
        this.endX = this.startX + ((((this.mRandom.nextFloat() * 2.0f) - 1.0f) * this.xMax) / 6.0f);
    }

    @Override
    protected void resetStartEndY() {
        this.startY = this.yMax;
        // The particle ends 20% beyond -yMax, so it leaves past the far edge rather than stopping
        // on it.
        this.endY = (-this.yMax) * 1.2f;
    }

    @Override
    protected void updateAlpha() {
        this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
    }
}
