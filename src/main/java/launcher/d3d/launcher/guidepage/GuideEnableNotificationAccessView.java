package launcher.d3d.launcher.guidepage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The notification-access guide. Only the other branches of the shared guide listeners name it;
 * this app shows no such guide.
 */
public class GuideEnableNotificationAccessView extends FrameLayout {
    private ImageView ivBackground;
    private ImageView ivFinger;

    public GuideEnableNotificationAccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static ImageView getIvBackground(GuideEnableNotificationAccessView view) {
        return view.ivBackground;
    }

    public static ImageView getIvFinger(GuideEnableNotificationAccessView view) {
        return view.ivFinger;
    }

    /**
     * Posted when a pass of the notification-access guide ends (HideAppsGuideAnimView's
     * GuideAnimListener type 1). This app shows no such guide, so there is nothing to replay.
     */
    static final class PassEndRunnable implements Runnable {
        final HideAppsGuideAnimView.GuideAnimListener listener;

        public PassEndRunnable(HideAppsGuideAnimView.GuideAnimListener listener) {
            this.listener = listener;
        }

        @Override
        public final void run() {
        }
    }
}
