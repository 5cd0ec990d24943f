/*
 * Turns a finished multi-finger shove into a dismissal of the hide-apps guide. It stores the
 * average Y at the start and compares it with the average Y at the end. Only an upward move of
 * more than 200 pixels dismisses the guide and opens HideAppsShowActivity.
 */
package launcher.d3d.launcher.guidepage;

import android.app.Activity;

import launcher.d3d.launcher.gesture.ShoveGestureDetector;
import launcher.d3d.launcher.hideapp.HideAppsShowActivity;

import pl.droidsonroids.gif.i;

final class HideAppsGuideAnimView$ShoveListener extends i {
    private float mPrePixels;
    final HideAppsGuideAnimView host;

    public HideAppsGuideAnimView$ShoveListener(HideAppsGuideAnimView view) {
        this.host = view;
    }

    @Override
    public final void onShoveBegin(ShoveGestureDetector detector) {
        this.mPrePixels = detector.getPrevAverageY();
    }

    @Override
    public final void onShoveEnd(ShoveGestureDetector detector) {
        float currPixels = detector.getCurrAverageY();
        float dif = currPixels - this.mPrePixels;
        // Example: a start at 900 and an end at 650 give -250, which dismisses the guide. -150 or
        // +250 does nothing.
        if(dif <= 200.0F) {
            if(dif < -200.0F) {
                // 上滑手势
                HideAppsGuideAnimView.dismiss(this.host);
                HideAppsShowActivity.startActivity((Activity)this.host.getContext());
            }
        }
    }
}
