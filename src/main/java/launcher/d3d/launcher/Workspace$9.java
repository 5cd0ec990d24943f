/*
 * Removes the extra empty screen: drops id -201 from the screen map and the screen order, removes
 * its layout view, strips empty screens if asked, and then notifies the workspace.
 */
package launcher.d3d.launcher;

final class Workspace$9 implements Runnable {
    final Workspace workspace;
    final CellLayout cellLayout;
    final boolean stripEmptyScreens;

    public Workspace$9(final Workspace workspace, final CellLayout cellLayout, final boolean stripEmptyScreens) {
        this.workspace = workspace;
        this.cellLayout = cellLayout;
        this.stripEmptyScreens = stripEmptyScreens;
    }

    @Override
    public final void run() {
        // If the workspace no longer has an extra empty screen, nothing happens, so running this
        // task a second time changes nothing.
        if (this.workspace.hasExtraEmptyScreen()) {
            this.workspace.mWorkspaceScreens.remove(-201L);
            // The id is removed from both the map and the order list, so the two stay consistent.
            this.workspace.mScreenOrder.remove(Long.valueOf(-201L));
            this.workspace.removeView(this.cellLayout);
            if (this.stripEmptyScreens) {
                this.workspace.stripEmptyScreens();
            }
            Workspace.onExtraEmptyScreenRemoved(this.workspace);
        }
    }
}
