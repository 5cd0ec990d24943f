/*
 * Listens for scroll changes and keeps a BlurView's stored screen Y in step, invalidating its blur
 * drawable only when that Y really changes.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.liblauncher.blur.util.BlurView;

public final class BlurScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final BlurView blurView;

    public BlurScrollListener(final BlurView blurView) {
        this.blurView = blurView;
    }

    @Override
    public final void onScrollChanged() {
        final BlurView blurView = this.blurView;
        final int[] location = blurView.location;
        if (blurView.blurDrawable == null) {
            return;
        }
        blurView.getLocationOnScreen(location);
        final int y = location[1];
        // A view above the screen top is wrapped down by the display height: Y -300 on a
        // 2400-pixel display becomes 2100.
        if (y < 0) {
            location[1] = y + blurView.getResources().getDisplayMetrics().heightPixels;
        }
        final float screenY = location[1];
        if (screenY == blurView.screenY) {
            return;
        }
        blurView.screenY = screenY;
        blurView.blurDrawable.invalidateSelf();
    }
}
