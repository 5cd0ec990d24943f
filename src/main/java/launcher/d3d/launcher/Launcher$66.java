/*
 * When the animation ends, the blur view's background is cleared and a BlurViewRunnable is posted
 * to the drag layer's queue, so it runs on a later pass of the UI thread. The start, repeat and
 * cancel callbacks do nothing.
 */
package launcher.d3d.launcher;

import android.animation.Animator;

import launcher.d3d.launcher.blur.LauncherRootBlurView;

final class Launcher$66 implements Animator.AnimatorListener {
    final Launcher launcher;
    final LauncherRootBlurView view;

    public Launcher$66(Launcher launcher, LauncherRootBlurView view) {
        this.launcher = launcher;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.view.setBackgroundDrawable(null);
        this.launcher.mDragLayer.post(new BlurViewRunnable(this, view));
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
    }
}
