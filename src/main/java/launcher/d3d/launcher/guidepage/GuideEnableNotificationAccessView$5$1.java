package launcher.d3d.launcher.guidepage;

/**
 * Posted when a pass of the notification-access guide ends (HideAppsGuideAnimView$3 type 1). This
 * app shows no such guide, so there is nothing to replay.
 */
final class GuideEnableNotificationAccessView$5$1 implements Runnable {
    final HideAppsGuideAnimView$3 listener;

    public GuideEnableNotificationAccessView$5$1(HideAppsGuideAnimView$3 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
    }
}
