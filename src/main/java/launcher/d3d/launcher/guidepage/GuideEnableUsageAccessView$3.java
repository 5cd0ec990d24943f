package launcher.d3d.launcher.guidepage;

import android.animation.ValueAnimator;

/**
 * Cases 0 and 2 do the same thing and differ only in which animator they serve.
 */
final class GuideEnableUsageAccessView$3 implements ValueAnimator.AnimatorUpdateListener {
    // 0 and 2: scale the finger, 1: move it away diagonally, otherwise move it horizontally
    public final int type;
    final GuideEnableUsageAccessView host;

    public GuideEnableUsageAccessView$3(GuideEnableUsageAccessView view, int type) {
        this.type = type;
        this.host = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (type) {
            case 0: {
                float value = (float) animator.getAnimatedValue();
                GuideEnableUsageAccessView.getIvFinger(this.host).setScaleX(value);
                GuideEnableUsageAccessView.getIvFinger(this.host).setScaleY(value);
                return;
            }
            case 1: {
                // Adds the value to the current offset on both axes, so the finger moves down and
                // right by equal amounts. With frame values 10, 20 and 30 it moves 60 px, not 30.
                float translationX = GuideEnableUsageAccessView.getIvFinger(this.host).getTranslationX();
                float translationY = GuideEnableUsageAccessView.getIvFinger(this.host).getTranslationY();
                float value = (float) animator.getAnimatedValue();
                GuideEnableUsageAccessView.getIvFinger(this.host).setTranslationX(translationX + value);
                GuideEnableUsageAccessView.getIvFinger(this.host).setTranslationY(translationY + value);
                return;
            }
            case 2: {
                float value = (float) animator.getAnimatedValue();
                GuideEnableUsageAccessView.getIvFinger(this.host).setScaleX(value);
                GuideEnableUsageAccessView.getIvFinger(this.host).setScaleY(value);
                return;
            }
            // Sets an absolute offset, unlike case 1.
            default: {
                float value = (float) animator.getAnimatedValue();
                GuideEnableUsageAccessView.getIvFinger(this.host).setTranslationX(value);
                return;
            }
        }
    }
}
