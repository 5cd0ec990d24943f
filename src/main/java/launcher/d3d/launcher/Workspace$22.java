/*
 * Deferred drop completion: clears the drag cell info, reports the drop result to the workspace,
 * and then clears the workspace's deferred action.
 */
package launcher.d3d.launcher;

import android.view.View;

final class Workspace$22 implements Runnable {
    final Workspace workspace;
    final CellLayout$CellInfo dragInfo;
    final View target;
    final DropTarget$DragObject dragObject;
    final boolean isFlingToDelete;
    final boolean success;

    public Workspace$22(final Workspace workspace, final CellLayout$CellInfo dragInfo, final View target, final DropTarget$DragObject dragObject, final boolean isFlingToDelete, final boolean success) {
        this.workspace = workspace;
        this.dragInfo = dragInfo;
        this.target = target;
        this.dragObject = dragObject;
        this.isFlingToDelete = isFlingToDelete;
        this.success = success;
    }

    public final void run() {
        Workspace.clearDragCellInfo(this.workspace, this.dragInfo);
        this.workspace.onDropCompleted(this.target, this.dragObject, this.isFlingToDelete, this.success);
        // This is cleared last, after onDropCompleted, so mDeferredAction stays set for the whole
        // completion callback.
        this.workspace.mDeferredAction = null;
    }
}
