/*
 * Handles the end of the terms go ripple. It posts IndexedTask(2) to the main thread and writes
 * pref_first_run_welcome as false. If the launcher is still referenced, it then posts a
 * HideLoadingTermsRunnable to the view.
 */
package launcher.d3d.launcher.welcomeguide;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.LauncherApplication;
import launcher.d3d.launcher.views.RippleView;

import unnamed.IndexedTask;
import unnamed.LauncherInit;
import unnamed.MainThreadPoster;

final class LauncherLoadingTermsCompleteListener implements RippleView.OnRippleCompleteListener {
    final LauncherLoadingTermsView view;

    public LauncherLoadingTermsCompleteListener(LauncherLoadingTermsView view) {
        this.view = view;
    }

    @Override
    public final void onComplete() {
        MainThreadPoster.post(new IndexedTask(2));
        LauncherApplication context = LauncherApplication.getContext();
        // The flag is written even when the launcher is gone and the view stays shown.
        LauncherInit.getInstance(context).putBoolean(LauncherInit.getPrefName(context), "pref_first_run_welcome", false);
        LauncherLoadingTermsView view = this.view;
        // getLauncherRef returns the field itself, so setLauncher must have run or this throws a
        // NullPointerException.
        Launcher launcher = (Launcher) LauncherLoadingTermsView.getLauncherRef(view).get();
        if (launcher != null) {
            view.post(new HideLoadingTermsRunnable(LauncherLoadingTermsCompleteListener.this));
        }
    }
}
