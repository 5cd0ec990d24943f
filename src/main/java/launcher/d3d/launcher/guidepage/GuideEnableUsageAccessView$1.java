package launcher.d3d.launcher.guidepage;

import android.animation.ValueAnimator;

/**
 * The background takes every value, but the finger only takes values above fingerScrollDis. With
 * negative values the finger stops near -35 dp while the background goes on to -90 dp.
 */
final class GuideEnableUsageAccessView$1 implements ValueAnimator.AnimatorUpdateListener {
    final GuideEnableUsageAccessView host;
    final float fingerScrollDis;

    public GuideEnableUsageAccessView$1(GuideEnableUsageAccessView view, float scrollDis) {
        this.host = view;
        this.fingerScrollDis = scrollDis;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        GuideEnableUsageAccessView.getIvBackground(this.host).setTranslationY(value);
        if (value > this.fingerScrollDis) GuideEnableUsageAccessView.getIvFinger(this.host).setTranslationY(value);

    }
}
