/*
 * Drives one snowflake particle from the top edge (yMax) to just below the bottom edge, along a
 * curve object shaped by two random control points, with constant depth, fixed scale and a random
 * spin. init must run before the reset methods, because those write into the PointF fields it
 * creates. The reset methods fill mStart, mEnd and the control points, and updatePosition then
 * reads them with the current progress.
 */
package launcher.d3d.launcher.liveEffect.particle;

import android.animation.TimeInterpolator;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.ironsource.adapters.ironsource.a_2;

import java.util.Random;

import launcher.d3d.launcher.IconCache$IconLoadRequest;
import launcher.d3d.launcher.liveEffect.TrapezoidInterpolator;

public final class SnowflakeParticle extends Particle {
    private IconCache$IconLoadRequest mBezierInterpolator;
    private PointF mControl1;
    private PointF mControl2;
    private PointF mEnd;
    private PointF mStart;

    public SnowflakeParticle(int[] vertexApplication, int[] fragmentApplication, int[] textureRect) {
        super(vertexApplication, fragmentApplication, textureRect);
    }

    @Override
    public final void init() {
        super.init();
        this.mStart = new PointF();
        this.mEnd = new PointF();
        // Control points start at opposite corners, (-xMax, yMax) and (xMax, -yMax);
        // resetStartEndX replaces both with random values.
        this.mControl1 = new PointF(-this.xMax, this.yMax);
        this.mControl2 = new PointF(this.xMax, -this.yMax);
    }

    @Override
    public final void initInterpolator() {
        this.mXInterpolator = new DecelerateInterpolator();
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        this.mZInterpolator = linearInterpolator;
        this.mScaleInterpolator = linearInterpolator;
        this.mAngleInterpolator = linearInterpolator;
        this.mYInterpolator = linearInterpolator;
        // The curve object keeps the control points, and resetStartEndX passes it new ones through
        // resetControlPoint.
        this.mBezierInterpolator = new IconCache$IconLoadRequest(this.mControl1, this.mControl2);
        float f = 1;
        this.mAlphaInterpolator = new TrapezoidInterpolator(f / 12.0f, f);
    }

    @Override
    public final void initMaxMinActiveTime() {
        this.minActiveTime = 6000;
        this.maxActiveTime = 12000;
    }

    @Override
    public final boolean needReset() {
        // Reset happens once the flake falls below the bottom edge (-yMax) or drifts past either
        // side edge.
        return this.y < (-this.yMax) || Math.abs(this.x) > this.xMax;
    }

    @Override
    public final void resetStartEndAngle() {
        this.startAngle = 0.0f;
        // nextFloat is in [0, 1), so the flake spins up to 720 degrees, just under two turns, over
        // its life.
        this.endAngle = Particle.mRandom.nextFloat() * 720.0f;
    }

    @Override
    public final void resetStartEndScale() {
        this.endScale = 1.0f;
        this.startScale = 1.0f;
    }

    @Override
    public final void resetStartEndX() {
        Random random = Particle.mRandom;
        // endX is startX plus a second random offset of the same form, so the horizontal drift is
        // independent of the start column.
        float f = a_2.d(random, 2.0f, 1.0f) * this.xMax;
        this.startX = f;
        float nextFloat = (a_2.d(random, 2.0f, 1.0f) * this.xMax) + f;
        this.endX = nextFloat;
        PointF pointF = this.mStart;
        float f2 = this.startX;
        pointF.x = f2;
        this.mEnd.x = nextFloat;
        this.mControl1.x = a_2.d(random, 2.0f, 1.0f) * this.xMax;
        this.mControl1.y = a_2.d(random, 2.0f, 1.0f) * this.yMax;
        this.mControl2.x = a_2.d(random, 2.0f, 1.0f) * this.xMax;
        this.mControl2.y = a_2.d(random, 2.0f, 1.0f) * this.yMax;
        // The curve object gets the new control points here so each respawn takes a fresh path.
        this.mBezierInterpolator.resetControlPoint(this.mControl1, this.mControl2);
    }

    @Override
    public final void resetStartEndY() {
        float f = this.yMax;
        this.startY = f;
        // Converts texture pixels to scene units, with 2·yMax spanning the view height. For
        // example, yMax = 1, height = 1920 and a 64-pixel texture give endY = -1 - 64·2/1920 ≈
        // -1.067, one texture height below the bottom.
        float height = (f * 2.0f) / this.height;
        float textureHeight = (-this.startY) - (getTextureHeight() * height);
        this.endY = textureHeight;
        this.mStart.y = f;
        this.mEnd.y = textureHeight;
    }

    @Override
    public final void resetStartEndZ() {
        float random = Particle.getRandomValue(0.0f, this.zMax * 0.8f);
        this.startZ = random;
        // Start and end depth are equal, so the lerp in updatePosition keeps z constant.
        this.endZ = random;
    }

    @Override
    public final void updateAlpha() {
        this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
    }

    @Override
    public final void updatePosition() {
        // x and y come only from the curve object, so mXInterpolator and mYInterpolator do not
        // affect the position.
        PointF pointF = this.mBezierInterpolator.evaluate(this.currentProgress, this.mStart, this.mEnd);
        this.x = pointF.x;
        this.y = pointF.y;
        TimeInterpolator timeInterpolator = this.mZInterpolator;
        if (timeInterpolator != null) {
            this.z = Particle.lerp(this.startZ, this.endZ, timeInterpolator.getInterpolation(this.currentProgress));
        }
    }
}
