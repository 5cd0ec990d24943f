/*
 * Animator listener whose behaviour depends on animationType. Type 0 calls
 * Launcher.onAnimationFinished on both cancel and end. On end, each type schedules an
 * AnimationEndRunnable on the UI thread: tag 1 for type 0, tag 2 for the others. Cancelling any
 * other type only runs the default handling.
 */
package launcher.d3d.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class Launcher$64 extends AnimatorListenerAdapter {
    public final int animationType;
    final Launcher launcher;

    public Launcher$64(int animationType, Launcher launcher) {
        super();
        this.animationType = animationType;
        this.launcher = launcher;
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
        switch (animationType) {
            case 0:
                super.onAnimationCancel(animator);
                Launcher.onAnimationFinished(launcher);
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (animationType) {
            case 0:
                super.onAnimationEnd(animator);
                Launcher.onAnimationFinished(launcher);
                launcher.runOnUiThread(new AnimationEndRunnable(this, 1));
                return;
            default:
                super.onAnimationEnd(animator);
                launcher.runOnUiThread(new AnimationEndRunnable(this, 2));
                return;
        }
    }
}
