/*
 * Moves between the workspace and the apps view by sliding the apps view vertically and fading the
 * workspace, either at once or as a 300 ms animation. Each public entry point first makes the
 * incoming view visible, then passes the start and end offsets, the workspace's target alpha and a
 * callback that hides the outgoing view to startAnimation. Starting a transition first cancels the
 * last animated one, held in mCurrentAnimation.
 */
package launcher.d3d.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Slides the apps view up over the workspace, or back down, fading the workspace meanwhile.
 */
public class LauncherStateTransitionAnimation {
    private static final int DURATION = 300;
    private final Launcher mLauncher;
    /**
     * Holds the last animated transition started, so that the next start can cancel it first.
     */
    AnimatorSet mCurrentAnimation;

    public LauncherStateTransitionAnimation(final Launcher launcher) {
        mLauncher = launcher;
    }

    public void startAnimationToAllApps(final boolean animated) {
        final View appsView = mLauncher.mAppsView;
        appsView.setVisibility(View.VISIBLE);
        // The apps view starts one full height below its place and slides to 0, e.g. from 1920 to
        // 0 for a view 1920 px tall, while the workspace fades to alpha 0.
        startAnimation(appsView.getHeight(), 0.0f, 0.0f, animated, new LauncherStateTransitionAnimation$PrivateTransitionCallbacks() {
            @Override
            public void onTransitionComplete() {
                // The workspace is hidden only after the apps view fully covers it.
                mLauncher.mWorkspace.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void startAnimationToWorkspace(final boolean animated) {
        final View appsView = mLauncher.mAppsView;
        mLauncher.mWorkspace.setVisibility(View.VISIBLE);
        // The reverse move: the apps view slides from 0 down by its own height while the workspace
        // fades back to alpha 1.
        startAnimation(0.0f, appsView.getHeight(), 1.0f, animated, new LauncherStateTransitionAnimation$PrivateTransitionCallbacks() {
            @Override
            public void onTransitionComplete() {
                mLauncher.mAppsView.setVisibility(View.GONE);
            }
        });
    }

    private void startAnimation(final float fromY, final float toY, final float workspaceAlpha, final boolean animated,
            final LauncherStateTransitionAnimation$PrivateTransitionCallbacks callbacks) {
        // Cancelling first stops two animators from driving the same view properties at once.
        if (mCurrentAnimation != null) {
            mCurrentAnimation.cancel();
            mCurrentAnimation = null;
        }
        final View appsView = mLauncher.mAppsView;
        // The instant path jumps straight to the end values and runs the callback at once, so
        // fromY is not used here.
        if (!animated) {
            appsView.setTranslationY(toY);
            mLauncher.mWorkspace.setAlpha(workspaceAlpha);
            callbacks.onTransitionComplete();
            return;
        }
        final AnimatorSet animation = new AnimatorSet();
        // The alpha animator gets only an end value, so it starts from whatever alpha the
        // workspace has now, even partway through a cancelled fade.
        animation.playTogether(ObjectAnimator.ofFloat(appsView, View.TRANSLATION_Y, fromY, toY),
                ObjectAnimator.ofFloat(mLauncher.mWorkspace, View.ALPHA, workspaceAlpha));
        animation.setDuration(DURATION);
        animation.addListener(new Workspace$10(1, this, callbacks));
        mCurrentAnimation = animation;
        animation.start();
    }
}
