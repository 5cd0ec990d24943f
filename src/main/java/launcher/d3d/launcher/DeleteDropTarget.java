/*
 * A bar that appears only while something is dragged and deletes whatever is dropped on it. setup
 * must run before any drag: it registers the bar with the drag controller as both a target and a
 * listener, and it stores the launcher that getHitRectRelativeToDragLayer and onDrop use.
 * Visibility drives isDropEnabled. onDragStart shows the bar, and onDragEnd hides it and clears
 * the activated highlight that onDragEnter and onDragExit switch on and off.
 */
package launcher.d3d.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import launcher.d3d.launcher.dragndrop.DragController;

/**
 * The "Remove" bar shown at the top while an item is dragged; an item dropped on it leaves the
 * home screen.
 */
public class DeleteDropTarget extends TextView implements DropTarget, DragController.DragListener {
    private Launcher mLauncher;

    public DeleteDropTarget(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(final Launcher launcher, final DragController dragController) {
        mLauncher = launcher;
        dragController.addDropTarget(this);
        dragController.addDragListener(this);
    }

    /** Removes the item from the workspace, the dock or its folder, and from the database. */
    public static void removeWorkspaceOrFolderItem(final Launcher launcher, final ItemInfo item, final View view) {
        // true makes removeItem delete the database rows too, and a null view makes it look the
        // view up from the item.
        launcher.removeItem(view, item, true);
    }

    @Override
    public void onDragStart(final DropTarget$DragObject dragObject) {
        setVisibility(VISIBLE);
    }

    @Override
    public void onDragEnd() {
        setVisibility(GONE);
        setActivated(false);
    }

    @Override
    public boolean isDropEnabled() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void getHitRectRelativeToDragLayer(final Rect outRect) {
        final int[] loc = new int[2];
        // The bar's offset inside the drag layer, so the hit rectangle uses the same coordinates
        // as the drag position.
        mLauncher.mDragLayer.getDescendantCoordRectRelativeToSelf(this, loc);
        outRect.set(loc[0], loc[1], loc[0] + getWidth(), loc[1] + getHeight());
    }

    @Override
    public void onDragEnter(final DropTarget$DragObject dragObject) {
        setActivated(true);
    }

    @Override
    public void onDragOver(final DropTarget$DragObject dragObject) {
    }

    @Override
    public void onDragExit(final DropTarget$DragObject dragObject) {
        setActivated(false);
    }

    @Override
    public boolean acceptDrop(final DropTarget$DragObject dragObject) {
        return true;
    }

    @Override
    public void onDrop(final DropTarget$DragObject dragObject) {
        removeWorkspaceOrFolderItem(mLauncher, dragObject.dragInfo, null);
    }
}
