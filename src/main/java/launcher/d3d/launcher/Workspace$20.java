/*
 * Deferred task that asks the launcher to add a pending item at the given container and screen. It
 * uses the workspace's target cell and the span of the captured item.
 */
package launcher.d3d.launcher;

final class Workspace$20 implements Runnable {
    final Workspace workspace;
    final PendingAddItemInfo pendingInfo;
    final long container;
    final long screenId;
    final ItemInfo item;

    public Workspace$20(final Workspace workspace, final PendingAddItemInfo pendingInfo, final long container, final long screenId, final ItemInfo item) {
        this.workspace = workspace;
        this.pendingInfo = pendingInfo;
        this.container = container;
        this.screenId = screenId;
        this.item = item;
    }

    @Override
    public final void run() {
        // The flag is set first, so it is already true when addPendingItem runs.
        this.workspace.mDeferRemoveExtraEmptyScreen = true;
        // mTargetCell is read from the workspace when the task runs, not when the task was built.
        this.workspace.mLauncher.addPendingItem(this.pendingInfo, this.container, this.screenId, this.workspace.mTargetCell, item.spanX, item.spanY);
    }
}
