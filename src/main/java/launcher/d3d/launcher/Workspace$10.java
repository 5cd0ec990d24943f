/*
 * Animation-end listener whose behaviour is chosen by kind. Kind 0 finishes a workspace animation
 * by running the workspace's pending empty-screen removal and then an optional Runnable. Any other
 * kind clears the transition's current animation and then reports completion to its callbacks.
 */
package launcher.d3d.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class Workspace$10 extends AnimatorListenerAdapter {
    public final int kind;
    /**
     * The runtime types of target and onComplete must match the kind, or the casts in
     * onAnimationEnd throw ClassCastException.
     */
    final Object target;
    final Object onComplete;

    public Workspace$10(final int kind, final Object target, final Object onComplete) {
        super();
        this.kind = kind;
        this.target = target;
        this.onComplete = onComplete;
    }

    public final void onAnimationEnd(final Animator animator) {
        switch (kind) {
            default: {
                ((LauncherStateTransitionAnimation) this.target).mCurrentAnimation = null;
                final LauncherStateTransitionAnimation$PrivateTransitionCallbacks callbacks = (LauncherStateTransitionAnimation$PrivateTransitionCallbacks) this.onComplete;
                callbacks.onTransitionComplete();
                break;
            }
            case 0 : {
                // Both runnables are null-checked, so kind 0 works without a removal task or a
                // completion action.
                if (((Workspace) this.target).mRemoveEmptyScreenRunnable != null) {
                    ((Workspace) this.target).mRemoveEmptyScreenRunnable.run();
                }
                if (this.onComplete != null) {
                    ((Runnable) this.onComplete).run();
                }
            }
        }
    }
}
