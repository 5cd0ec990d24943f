package launcher.d3d.launcher.guidepage;

import android.animation.ValueAnimator;

/**
 * Type 0 sets an absolute horizontal offset on the finger. Any other type sets the same scale on
 * both axes, so the finger shrinks evenly.
 */
final class GuideEnableUsageAccessView$2 implements ValueAnimator.AnimatorUpdateListener {
    // 0: move the finger horizontally, otherwise scale it
    public final int type;
    final GuideEnableUsageAccessView host;

    public GuideEnableUsageAccessView$2(GuideEnableUsageAccessView view, int type) {
        this.type = type;
        this.host = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (type) {
            case 0: {
                float value = (float) animator.getAnimatedValue();
                // The offset is absolute, so the finger ends exactly on the animator's end value.
                GuideEnableUsageAccessView.getIvFinger(this.host).setTranslationX(value);
                return;
            }
            default: {
                float value = (float) animator.getAnimatedValue();
                GuideEnableUsageAccessView.getIvFinger(this.host).setScaleX(value);
                GuideEnableUsageAccessView.getIvFinger(this.host).setScaleY(value);
                return;
            }
        }
    }
}
