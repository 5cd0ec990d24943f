/*
 * Accessible-drag adapter for the workspace that also switches accessible drag on or off for the
 * hotseat's layout whenever it is toggled.
 */
package launcher.d3d.launcher;

import launcher.d3d.launcher.accessibility.AccessibleDragListenerAdapter;

final class Workspace$13 extends AccessibleDragListenerAdapter {
    final Workspace workspace;

    public Workspace$13(final Workspace workspace, final Workspace workspace2) {
        super(workspace2, 2);
        this.workspace = workspace;
    }

    @Override
    public final void enableAccessibleDrag(final boolean b) {
        super.enableAccessibleDrag(b);
        this.setEnableForLayout(this.workspace.mLauncher.mHotseat.getLayout(), b);
        // While accessible drag is on, the workspace has no click listener; turning it off gives
        // the launcher back as listener.
        workspace.setOnClickListener(b ? null : workspace.mLauncher);
    }
}
