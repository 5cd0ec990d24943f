/*
 * A particle that glides in a straight line between two random points at angle 0 and scale 1. Its
 * alpha rises and falls along a trapezoid curve over a random lifetime of 8000 to 15000. Each
 * reset picks new x and y endpoints and a new lifetime, while the empty angle and scale hooks
 * leave those fields alone because updateAngle and updateScale pin them.
 */
package launcher.d3d.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import launcher.d3d.launcher.liveEffect.TrapezoidInterpolator;

public final class Picture3Particle extends Particle {
    protected Picture3Particle(float xMax, float yMax, int index, int width, int height) {
        super(xMax, yMax, index, width, height);
    }

    @Override
    protected void initInterpolator() {
        this.mXInterpolator = new LinearInterpolator();
        // One LinearInterpolator instance serves x, y, scale and angle; a linear interpolator
        // holds no state, so sharing it changes nothing.
        this.mYInterpolator = this.mXInterpolator;
        this.mScaleInterpolator = this.mXInterpolator;
        this.mAngleInterpolator = this.mXInterpolator;
        this.mAlphaInterpolator = new TrapezoidInterpolator(0.125f, 0.75f);
    }

    @Override
    protected boolean needReset() {
        // Strictly greater, so a lifetime runs until the active time passes maxActiveTime.
        return this.currentActiveTime > this.maxActiveTime;
    }

    @Override
    protected void resetMaxActiveTime() {
        // nextInt(8) yields 0 to 7, so lifetimes are 8000 to 15000 in steps of 1000.
        this.maxActiveTime = this.mRandom.nextInt(8) * 1000 + 8000;
    }

    @Override
    protected void resetStartEndAngle() {
    }

    @Override
    protected void resetStartEndScale() {
    }

    @Override
    protected void resetStartEndX() {
        // nextFloat in [0, 1) is mapped to [-1, 1), which keeps both x endpoints within 7/8 of
        // xMax on either side.
        this.startX = ((this.mRandom.nextFloat() * 2.0f) - 1.0f) * this.xMax * 7.0f / 8.0f;
        this.endX = ((this.mRandom.nextFloat() * 2.0f) - 1.0f) * this.xMax * 7.0f / 8.0f;
    }

    @Override
    protected void resetStartEndY() {
        // startY is taken relative to startX plus up to ±yMax / 2, so x = 100 gives a startY
        // between 100 - yMax/2 and 100 + yMax/2. endY then shifts by another ±yMax / 2.
        this.startY = this.startX + (((this.mRandom.nextFloat() * 2.0f) - 1.0f) * this.yMax / 2.0f);
        this.endY = this.startY + (((this.mRandom.nextFloat() * 2.0f) - 1.0f) * this.yMax / 2.0f);
    }

    @Override
    protected void updateAlpha() {
        // Alpha follows the trapezoid curve over currentProgress, fading in at the start and out
        // near the end of each lifetime.
        this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
    }

    @Override
    protected void updateAngle() {
        this.angle = 0.0f;
    }

    @Override
    protected void updateScale() {
        this.scale = 1.0f;
    }
}
