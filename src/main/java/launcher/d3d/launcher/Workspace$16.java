/*
 * Pre-drag condition that never lets a drag start, because shouldStartDrag returns false in every
 * case. When the pointer has moved past the deep-shortcut drag threshold and the UIUtils
 * five-minute unlock check passes, it shows the desktop lock dialog instead.
 */
package launcher.d3d.launcher;

import android.view.View;

import launcher.d3d.launcher.dragndrop.DragOptions$PreDragCondition;
import launcher.d3d.launcher.util.UIUtils;

final class Workspace$16 implements DragOptions$PreDragCondition {
    final Workspace workspace;
    final View child;

    public Workspace$16(final Workspace workspace, final View child) {
        this.workspace = workspace;
        this.child = child;
    }

    @Override
    public final void onPreDragEnd(final DropTarget$DragObject dragObject, final boolean b) {
        // However the pre-drag ends, the source view is made visible again.
        this.child.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPreDragStart(final DropTarget$DragObject dragObject) {
    }

    @Override
    public final boolean shouldStartDrag(final double n) {
        // Both conditions must hold; the dialog also receives the launcher's flag saying whether a
        // lock dialog is already open.
        if (n > this.workspace.getResources().getDimensionPixelSize(R.dimen.deep_shortcuts_start_drag_threshold) && UIUtils.isUnlockOver5Minute()) {
            final Launcher mLauncher = this.workspace.mLauncher;
            UIUtils.showDesktopLockDialog(mLauncher, mLauncher.isAlreadyOpenLockDialog);
        }
        return false;
    }
}
