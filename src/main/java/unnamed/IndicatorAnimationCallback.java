/*
 * On each animation end, detaches the indicator's callback from the drawable, resets its flag f,
 * and starts the next queued entry.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

import com.android.wallpaper.widget.PageIndicator;

public final class IndicatorAnimationCallback extends Animatable2.AnimationCallback {
    public final PageIndicator indicator;

    public IndicatorAnimationCallback(PageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        super.onAnimationEnd(drawable);
        // Only animated vector drawables get the callback removed.
        if (drawable instanceof AnimatedVectorDrawable) {
            ((AnimatedVectorDrawable) drawable).unregisterAnimationCallback(this.indicator.g);
        }
        this.indicator.f = false;
        if (!this.indicator.a.isEmpty()) {
            // Entries are taken from the front of list a, one per finished animation.
            this.indicator.g((Integer) this.indicator.a.remove(0));
        }
    }
}
