package launcher.d3d.launcher;

import android.view.ViewGroup;
import android.view.ViewParent;

import launcher.d3d.launcher.blur.LauncherRootBlurView;

/**
 * Posted when the blur view's animation ends: the view, its picture already dropped, leaves the
 * launcher.
 */
final class BlurViewRunnable implements Runnable {
    final Launcher$66 listener;
    final LauncherRootBlurView view;

    BlurViewRunnable(Launcher$66 listener, LauncherRootBlurView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        ViewParent parent = this.view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this.view);
        }
    }
}
