package launcher.d3d.launcher.guidepage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import launcher.d3d.launcher.R;

/**
 * The host must match the type: 0 needs a HideAppsGuideAnimView, and any other value needs a
 * GuideEnableNotificationAccessView, or the casts throw.
 */
final class HideAppsGuideAnimView$3 extends AnimatorListenerAdapter {
    // 0: hide apps guide, otherwise notification access guide
    public final int type;
    final ViewGroup host;

    public HideAppsGuideAnimView$3(ViewGroup group, int type) {
        this.type = type;
        this.host = group;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (type) {
            // Only type 1 acts at the end, posting a follow-up one second later. Other types,
            // including 0, do nothing.
            case 1:
                ((GuideEnableNotificationAccessView) this.host)
                        .postDelayed(new GuideEnableNotificationAccessView.PassEndRunnable(this), 1000L);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (type) {
            case 0: {
                HideAppsGuideAnimView view = (HideAppsGuideAnimView) this.host;
                HideAppsGuideAnimView.getFinger(view).setTranslationY(0.0F);
                HideAppsGuideAnimView.getFinger(view).setAlpha(1.0F);
                return;
            }
            // Returns the notification guide to its starting state, with the scroll switched off,
            // before each run.
            default: {
                GuideEnableNotificationAccessView view = (GuideEnableNotificationAccessView) this.host;
                GuideEnableNotificationAccessView.getIvFinger(view).setTranslationX(0.0F);
                GuideEnableNotificationAccessView.getIvFinger(view).setTranslationY(0.0F);
                GuideEnableNotificationAccessView.getIvBackground(view).setTranslationY(0.0F);
                GuideEnableNotificationAccessView.getIvBackground(view)
                        .setBackgroundResource(R.drawable.guide_enable_notification_access_scroll_off);
                return;
            }
        }
    }
}
