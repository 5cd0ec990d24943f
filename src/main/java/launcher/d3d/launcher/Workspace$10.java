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
        final Object o = this.onComplete;
        final Object o2 = this.target;
        switch (kind) {
            default: {
                ((LauncherStateTransitionAnimation) o2).mCurrentAnimation = null;
                final LauncherStateTransitionAnimation$PrivateTransitionCallbacks callbacks = (LauncherStateTransitionAnimation$PrivateTransitionCallbacks) o;
                callbacks.onTransitionComplete();
                break;
            }
            case 0 : {
                if (((Workspace)o2).mRemoveEmptyScreenRunnable != null) {
                    ((Workspace) o2).mRemoveEmptyScreenRunnable.run();
                }
                if ((Runnable) o != null) {
                    ((Runnable)o).run();
                }
            }
        }
    }
}
