package launcher.d3d.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animation listener of the app picker; kind 1 closes the picker once its exit animation ends.
 */
final class Folder$26 extends AnimatorListenerAdapter {
    public final int kind;
    final AppsSelectActivity activity;

    public Folder$26(final AppsSelectActivity activity, final int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.kind) {
            case 1: {
                AppsSelectActivity.markFinish(this.activity);
                this.activity.finish();
                break;
            }
        }
    }
}
