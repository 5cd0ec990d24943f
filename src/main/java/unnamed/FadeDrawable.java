/*
 * Abstract drawable base that keeps a fade's timing and progress state for subclasses.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class FadeDrawable extends Drawable {
    public float progress;
    public long startTime;
    public float duration;
    public boolean running;
    public Runnable updater;
}
