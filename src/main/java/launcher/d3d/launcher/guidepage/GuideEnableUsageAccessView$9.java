package launcher.d3d.launcher.guidepage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;

import launcher.d3d.launcher.R;

/**
 * The host must match the type: 0 and 1 need a GuideEnableUsageAccessView, and any other value
 * needs a GuideEnableNotificationAccessView, or the casts throw.
 */
final class GuideEnableUsageAccessView$9 extends AnimatorListenerAdapter {
    // 0: last click of the usage guide, 1: whole usage guide, otherwise notification guide
    public final int type;
    final FrameLayout host;

    public GuideEnableUsageAccessView$9(FrameLayout layout, int type) {
        this.type = type;
        this.host = layout;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (type) {
            case 0:
                GuideEnableUsageAccessView.getIvForeground((GuideEnableUsageAccessView) this.host).setImageResource(R.drawable.guide_enable_usage_access_foreground3);
                return;
            case 1:
                // replay the guide after a pause
                ((GuideEnableUsageAccessView) this.host).postDelayed(new GuideEnableUsageAccessView$11$1(this, 0), 1000L);
                return;
            default:
                GuideEnableNotificationAccessView.getIvBackground((GuideEnableNotificationAccessView) this.host)
                        .setBackgroundResource(R.drawable.guide_enable_notification_access_scroll_on);
                return;
        }
    }

    /**
     * Undoes what the previous pass left behind. fingerClickAnim3 ends with the finger at 0.9
     * scale, and the finger, background and both images are moved or swapped along the way. Each
     * pass must start from the same state.
     */
    @Override
    public void onAnimationStart(Animator animator) {
        switch (type) {
            case 1: {
                GuideEnableUsageAccessView view = (GuideEnableUsageAccessView) this.host;
                GuideEnableUsageAccessView.getIvFinger(view).setTranslationX(0.0F);
                GuideEnableUsageAccessView.getIvFinger(view).setTranslationY(0.0F);
                GuideEnableUsageAccessView.getIvFinger(view).setScaleY(1.0F);
                GuideEnableUsageAccessView.getIvFinger(view).setScaleX(1.0F);
                GuideEnableUsageAccessView.getIvBackground(view).setTranslationY(0.0F);
                GuideEnableUsageAccessView.getIvBackground(view).setImageResource(R.drawable.guide_enable_usage_access_scroll);
                GuideEnableUsageAccessView.getIvForeground(view).setImageResource(R.drawable.guide_enable_usage_access_foreground);
                return;
            }
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
