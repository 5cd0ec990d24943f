package launcher.d3d.launcher.guidepage;

import android.animation.ValueAnimator;

import launcher.d3d.launcher.liveEffect.TrapezoidInterpolator;

final class HideAppsGuideAnimView$2 implements ValueAnimator.AnimatorUpdateListener {
    final HideAppsGuideAnimView host;
    final TrapezoidInterpolator yInterpolator;
    final TrapezoidInterpolator alphaInterpolator;

    public HideAppsGuideAnimView$2(HideAppsGuideAnimView view, TrapezoidInterpolator yInterpolator, TrapezoidInterpolator alphaInterpolator) {
        this.host = view;
        this.yInterpolator = yInterpolator;
        this.alphaInterpolator = alphaInterpolator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        // Moves the finger up by the interpolated fraction of the guide height, e.g. 0.5 of 600 px
        // gives -300 px. A separate curve sets the fade.
        HideAppsGuideAnimView.getFinger(this.host).setTranslationY(-this.yInterpolator.getInterpolation(value) * HideAppsGuideAnimView.getGuideHeight(this.host));
        HideAppsGuideAnimView.getFinger(this.host).setAlpha(this.alphaInterpolator.getInterpolation(value));
    }
}
