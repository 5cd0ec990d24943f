/*
 * An abstract Drawable that adds one required method, reset, for subclasses.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable {
    public abstract void reset();
}
