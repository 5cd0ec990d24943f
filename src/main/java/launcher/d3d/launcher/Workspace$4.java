/*
 * Object with two roles. As a side-bar indicator click listener, it opens the launcher's sliding
 * menu. As an item visitor, it unregisters each visited view that is a drop target from the drag
 * controller.
 */
package launcher.d3d.launcher;

import android.view.View;

import launcher.d3d.launcher.pageindicators.PageIndicator$OnSideBarIndicatorClickListener;

final class Workspace$4 implements Workspace$ItemOperator, PageIndicator$OnSideBarIndicatorClickListener {
    final Workspace workspace;

    public Workspace$4(final Workspace workspace) {
        this.workspace = workspace;
    }

    @Override
    public void SideBarIndicatorClick() {
        this.workspace.mLauncher.getSlidingMenu().showMenu(true);
    }

    @Override
    public boolean evaluate(final View view, final ItemInfo itemInfo) {
        if (view instanceof DropTarget) {
            this.workspace.mDragController.removeDropTarget((DropTarget)view);
        }
        // The visitor always returns false, so every view is visited and each drop target is
        // removed.
        return false;
    }
}
