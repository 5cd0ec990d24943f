/*
 * Deferred task that attaches a widget resize frame for the host view in its cell layout and
 * switches the workspace into resize mode. If a page transition is in progress when it runs, it
 * does nothing.
 */
package launcher.d3d.launcher;

final class Workspace$17 implements Runnable {
    final Workspace workspace;
    final LauncherAppWidgetHostView hostView;
    final CellLayout cellLayout;

    public Workspace$17(final Workspace workspace, final LauncherAppWidgetHostView hostView, final CellLayout cellLayout) {
        this.workspace = workspace;
        this.hostView = hostView;
        this.cellLayout = cellLayout;
    }

    public final void run() {
        if (!this.workspace.mIsPageInTransition) {
            this.workspace.mLauncher.mDragLayer.addResizeFrame(this.hostView, this.cellLayout);
            this.workspace.setInResizeMode(true);
        }
    }
}
