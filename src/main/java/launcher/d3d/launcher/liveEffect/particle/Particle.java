package launcher.d3d.launcher.liveEffect.particle;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Random;

/**
 * One moving picture of a particle effect. Positions are in a space centred on the screen, x from
 * -xMax to xMax and y from -yMax (bottom) to yMax (top). Each run lasts maxActiveTime ms and moves
 * the particle from its start values to its end values through the interpolators; subclasses pick
 * the values and say when a run is over.
 */
public abstract class Particle {
    protected static final Random mRandom = new Random();

    protected Interpolator mXInterpolator;
    protected Interpolator mYInterpolator;
    protected Interpolator mScaleInterpolator;
    protected Interpolator mAngleInterpolator;
    protected Interpolator mAlphaInterpolator;

    protected long currentActiveTime;
    protected long maxActiveTime;
    protected float currentProgress;

    protected float xMax;
    protected float yMax;

    protected float axisX;
    protected float axisY;
    protected float axisZ = 1.0f;
    protected float startAngle;
    protected float endAngle;
    protected float startScale = 1.0f;
    protected float endScale = 1.0f;
    protected float startX;
    protected float endX;
    protected float startY;
    protected float endY;

    protected float x;
    protected float y;
    protected float alpha = 1.0f;
    protected float angle;
    protected float scale = 1.0f;

    /**
     * index is the particle's place in its effect and width, height the surface size; the canvas
     * particles need neither.
     */
    protected Particle(float xMax, float yMax, int index, int width, int height) {
        this.xMax = xMax;
        this.yMax = yMax;
        this.initInterpolator();
        this.reset();
        // The first run starts at a random point, so the particles do not all set off together.
        this.currentActiveTime = (long) (mRandom.nextFloat() * this.maxActiveTime);
    }

    protected void initInterpolator() {
        this.mXInterpolator = new LinearInterpolator();
        this.mYInterpolator = this.mXInterpolator;
        this.mScaleInterpolator = this.mXInterpolator;
        this.mAngleInterpolator = this.mXInterpolator;
        this.mAlphaInterpolator = this.mXInterpolator;
    }

    protected boolean needReset() {
        return this.currentActiveTime >= this.maxActiveTime;
    }

    protected void resetAxis() {
    }

    protected void resetMaxActiveTime() {
        this.maxActiveTime = 10000;
    }

    protected void resetStartEndAngle() {
    }

    protected void resetStartEndScale() {
    }

    protected void resetStartEndX() {
    }

    protected void resetStartEndY() {
    }

    private void reset() {
        this.currentActiveTime = 0;
        this.resetMaxActiveTime();
        this.resetAxis();
        this.resetStartEndAngle();
        this.resetStartEndScale();
        this.resetStartEndX();
        this.resetStartEndY();
    }

    /**
     * Moves the particle on by the given time, starting a new run when the current one is over.
     */
    public final void update(long deltaTime) {
        this.currentActiveTime += deltaTime;
        this.currentProgress = Math.min(1.0f, (float) this.currentActiveTime / this.maxActiveTime);
        this.updatePosition();
        this.updateAngle();
        this.updateScale();
        this.updateAlpha();
        if (this.needReset()) {
            this.reset();
        }
    }

    protected void updatePosition() {
        this.x = this.startX + (this.endX - this.startX) * this.mXInterpolator.getInterpolation(this.currentProgress);
        this.y = this.startY + (this.endY - this.startY) * this.mYInterpolator.getInterpolation(this.currentProgress);
    }

    protected void updateAngle() {
        this.angle = this.startAngle + (this.endAngle - this.startAngle) * this.mAngleInterpolator.getInterpolation(this.currentProgress);
    }

    protected void updateScale() {
        this.scale = this.startScale + (this.endScale - this.startScale) * this.mScaleInterpolator.getInterpolation(this.currentProgress);
    }

    protected void updateAlpha() {
        this.alpha = 1.0f;
    }
}
