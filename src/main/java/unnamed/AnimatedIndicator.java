/*
 * An abstract Drawable with shared animation fields; subclasses implement update, which takes a
 * progress value and an index.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

public abstract class AnimatedIndicator extends Drawable {
    public long startTime;
    public float duration;
    public int targetIndex;
    public boolean running;
    public Interpolator interpolator;
    public Runnable frameRunnable;

    public abstract void update(float progress, int index);
}
