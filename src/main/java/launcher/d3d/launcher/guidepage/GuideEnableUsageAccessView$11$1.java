package launcher.d3d.launcher.guidepage;

/**
 * Delayed task posted by the guide listeners. For type 0 the target must be a
 * GuideEnableUsageAccessView$9 whose host is a GuideEnableUsageAccessView. For any other type it
 * must be a GuideEnableUsageAccessActivity.
 */
final class GuideEnableUsageAccessView$11$1 implements Runnable {
    // 0: restart the usage access guide animation, otherwise show the activity's guide
    public final int type;
    final Object target;

    public GuideEnableUsageAccessView$11$1(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((GuideEnableUsageAccessView) ((GuideEnableUsageAccessView$9) this.target).host).startAnim();
                return;
            default: {
                GuideEnableUsageAccessActivity activity = (GuideEnableUsageAccessActivity) this.target;
                GuideEnableUsageAccessActivity.getGuideContainer(activity).setAlpha(1.0F);
                // The guide view is started only when the activity's animator exists.
                if (GuideEnableUsageAccessActivity.getAnimator(activity) != null) {
                    GuideEnableUsageAccessActivity.getAnimator(activity).start();
                    if (GuideEnableUsageAccessActivity.getGuideView(activity) != null) {
                        GuideEnableUsageAccessActivity.getGuideView(activity).startAnim();
                    }
                }
                return;
            }
        }
    }
}
