package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A first-run page leaves its parent: kind 11 the theme page. When a
 * theme was applied the app restarts (its process ends once the preferences are on disk, and the
 * system starts the home screen again), so the whole launcher comes up in the new theme.
 */
public final class HideViewRunnable implements Runnable {
    final View view;
    final ViewGroup parent;
    final Boolean restart;
    public final int kind;

    public HideViewRunnable(View view, ViewGroup parent, Boolean restart, int kind) {
        this.view = view;
        this.parent = parent;
        this.restart = restart;
        this.kind = kind;
    }

    @Override
    public final void run() {
        view.setVisibility(View.GONE);
        parent.removeView(view);
        if (Boolean.TRUE.equals(restart)) {
            Context context = view.getContext();
            LauncherInit.getInstance(context).commit(LauncherInit.getPrefName(context));
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
