/*
 * Draws its layers rotated about the bounds centre. In crossfade mode it fades from the first
 * layer to the second as rotation approaches targetRotation.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;

public final class CrossfadeLayerDrawable extends LayerDrawable {
    public float rotation, targetRotation;
    public boolean crossfade;
    public ResultBox resultBox;
    public OvershootInterpolator overshootInterpolator;
    public AnticipateInterpolator anticipateInterpolator;

    /**
     * Alpha is rotation/targetRotation scaled to 0..255 and clamped. Rotation 45 with target 90
     * gives 127.5, rounded to 128, so layer 0 gets 127 and layer 1 gets 128.
     */
    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        if (crossfade) {
            float f = 255;
            int alpha = Math.min(Math.max(0, Math.round((rotation / targetRotation) * f)), 255);
            canvas.rotate(rotation, getBounds().centerX(), getBounds().centerY());
            getDrawable(0).setAlpha(255 - alpha);
            getDrawable(0).draw(canvas);
            // Applies -targetRotation on top of the current rotation, so layer 1 is drawn at
            // rotation minus targetRotation and sits upright once rotation reaches the target.
            canvas.rotate(-targetRotation, getBounds().centerX(), getBounds().centerY());
            getDrawable(1).setAlpha(alpha);
            getDrawable(1).draw(canvas);
        } else {
            canvas.rotate(rotation, getBounds().centerX(), getBounds().centerY());
            super.draw(canvas);
        }
        canvas.restore();
    }

    public CrossfadeLayerDrawable(Drawable[] drawables) {
        super(drawables);
    }
}
