/*
 * Double-tap listener for the workspace: a double tap starts gesture action 7 only when the
 * workspace allows it and the static double-tap switch is on.
 */
package launcher.d3d.launcher;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class Workspace$1 extends GestureDetector.SimpleOnGestureListener {
    final Workspace workspace;

    public Workspace$1(final Workspace workspace) {
        this.workspace = workspace;
    }

    public final boolean onDoubleTap(final MotionEvent motionEvent) {
        if (Workspace.isDoubleTapAllowed(this.workspace) && Workspace.mDoubleTapGestureOn) {
            pl.droidsonroids.gif.i.startGestureAction(7, this.workspace.mLauncher);
        }
        // The superclass result is returned whether or not an action ran.
        return super.onDoubleTap(motionEvent);
    }
}
