/*
 * An abstract Drawable carrying ripple parameters: centre, maximum radius, colour, alphas,
 * durations, type, state, start time, separate in and out interpolators, and a runnable.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

public abstract class AnimatedRipple extends Drawable {
    public DispatchRunnable2 animationRunnable;
    public TimeInterpolator outInterpolator;
    public TimeInterpolator inInterpolator;
    public PointF center;
    public int rippleDuration;
    public int rippleType;
    public int rippleColor;
    public int fadeDuration;
    public int state;
    public long startTime;
    public float backgroundAlpha;
    public float rippleAlpha;
    public float maxRadius;

    /**
     * Subclasses place the ripple from a centre point and a radius, and implement setState and
     * isRunning.
     */
    public abstract void setRipple(float x, float y, float radius);

    public abstract void setState(int state);

    public abstract boolean isRunning();
}
