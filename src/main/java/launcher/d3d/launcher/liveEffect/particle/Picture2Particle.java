/*
 * A particle held at x = 0 and halfway down y (yMax / 2) that spins a full turn around the z axis
 * over an active time of 40000, at constant scale and full opacity. Each reset reverses the spin
 * direction, so turns alternate between 0→360 and 360→0. The reset hooks fix every start/end pair,
 * so only the angle changes over a lifetime.
 */
package launcher.d3d.launcher.liveEffect.particle;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class Picture2Particle extends Particle {
    private boolean flip = true;

    protected Picture2Particle(float xMax, float yMax, int index, int width, int height) {
        super(xMax, yMax, index, width, height);
    }

    @Override
    protected void initInterpolator() {
        this.mXInterpolator = new LinearInterpolator();
        this.mYInterpolator = new LinearInterpolator();
        this.mScaleInterpolator = new AccelerateDecelerateInterpolator();
        this.mAngleInterpolator = new AccelerateDecelerateInterpolator();
    }

    @Override
    protected boolean needReset() {
        // A lifetime ends once currentActiveTime reaches the fixed 40000 set in
        // resetMaxActiveTime.
        return this.currentActiveTime >= this.maxActiveTime;
    }

    @Override
    protected void resetAxis() {
        // A (0, 0, 1) axis makes the rotation happen in the screen plane.
        this.axisX = 0.0f;
        this.axisY = 0.0f;
        this.axisZ = 1.0f;
    }

    @Override
    protected void resetMaxActiveTime() {
        this.maxActiveTime = 40000;
    }

    @Override
    protected void resetStartEndAngle() {
        // Alternate the rotation direction on every reset
        this.startAngle = this.flip ? 0.0f : 360.0f;
        this.endAngle = this.flip ? 360.0f : 0.0f;
        // XOR with true toggles flip. The first reset spins 0→360, the next 360→0, and so on.
        this.flip = true ^ this.flip;
    }

    @Override
    protected void resetStartEndScale() {
        this.endScale = 1.0f;
        this.startScale = 1.0f;
    }

    @Override
    protected void resetStartEndX() {
        this.startX = 0.0f;
        this.endX = 0.0f;
    }

    @Override
    protected void resetStartEndY() {
        // startY and endY are equal, so the particle never moves vertically.
        this.startY = this.yMax / 2.0f;
        this.endY = this.startY;
    }

    @Override
    protected void updateAlpha() {
        this.alpha = 1.0f;
    }
}
