package launcher.d3d.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class Workspace$10 extends AnimatorListenerAdapter {
    public final int kind;
    final Object target;
    final Object onComplete;

    public Workspace$10(final int kind, final Object target, final Object onComplete) {
        super();
        this.kind = kind;
        this.target = target;
        this.onComplete = onComplete;
    }

    /**
     * kind 0 ends a workspace animation: any pending empty-screen removal runs first, then the
     * optional Runnable.
     */
    public final void onAnimationEnd(final Animator animator) {
        int kind = this.kind;
        final Object onComplete = this.onComplete;
        final Object target = this.target;
        switch (kind) {
            default: {
                ((LauncherStateTransitionAnimation) target).mCurrentAnimation = null;
                final LauncherStateTransitionAnimation$PrivateTransitionCallbacks callbacks = (LauncherStateTransitionAnimation$PrivateTransitionCallbacks) onComplete;
                callbacks.onTransitionComplete();
                break;
            }
            case 0 : {
                if (((Workspace)target).mRemoveEmptyScreenRunnable != null) {
                    ((Workspace) target).mRemoveEmptyScreenRunnable.run();
                }
                if (onComplete != null) {
                    ((Runnable)onComplete).run();
                }
            }
        }
    }
}
