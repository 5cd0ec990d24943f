package launcher.d3d.launcher;

import android.view.View;

import launcher.d3d.launcher.dragndrop.DragOptions$PreDragCondition;

final class Workspace$15 implements DragOptions$PreDragCondition {
    final Workspace workspace;
    final View       child;

    public Workspace$15(final Workspace workspace, final View child) {
        this.workspace = workspace;
        this.child = child;
    }

    @Override
    public final void onPreDragEnd(final DropTarget$DragObject dragObject, final boolean b) {
        // When the drag really starts, any deep shortcuts popup is closed and the source view is
        // hidden. If the drag is cancelled, the view is shown again.
        if (b) {
            final Workspace workspace = this.workspace;
            if (Workspace.getDeepShortcutsPopup(workspace) != null) {
                Workspace.getDeepShortcutsPopup(workspace).dismiss();
            }
            this.child.setVisibility(View.INVISIBLE);
        }
        else if (!b) {
            this.child.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPreDragStart(final DropTarget$DragObject dragObject) {
    }

    @Override
    public final boolean shouldStartDrag(final double n) {
        // A drag starts only after the distance is strictly greater than the threshold dimension,
        // in pixels.
        return n > this.workspace.getResources().getDimensionPixelSize(R.dimen.deep_shortcuts_start_drag_threshold);
    }
}
