package launcher.d3d.launcher.guidepage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import launcher.d3d.launcher.R;

/**
 * Swaps an image when a step finishes, so the next step shows the updated screen.
 * GuideEnableUsageAccessView$9 with type 1 restores the first images at the start of each pass.
 */
final class GuideEnableUsageAccessView$4 extends AnimatorListenerAdapter {
    // 0: switch the background image, otherwise switch the foreground image
    public final int type;
    final GuideEnableUsageAccessView host;

    public GuideEnableUsageAccessView$4(GuideEnableUsageAccessView view, int type) {
        this.type = type;
        this.host = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (type) {
            case 0:
                GuideEnableUsageAccessView.getIvBackground(this.host).setImageResource(R.drawable.guide_enable_usage_access_scroll2);
                return;
            default:
                GuideEnableUsageAccessView.getIvForeground(this.host).setImageResource(R.drawable.guide_enable_usage_access_foreground2);
                return;
        }
    }
}
