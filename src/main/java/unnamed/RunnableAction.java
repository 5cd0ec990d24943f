package unnamed;

import java.util.ArrayList;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.LauncherModel;

/**
 * Work for the launcher, chosen by kind. kind 8 runs off the main thread before a folder is put
 * on a page: it stores the workspace's page order, so the page exists in the database.
 */
public final class RunnableAction implements Runnable {
    public final int kind;
    final Launcher launcher;
    final ArrayList<Long> screenOrder;

    public RunnableAction(int kind, Launcher launcher) {
        this.kind = kind;
        this.launcher = launcher;
        // Copied here, on the main thread, since the workspace may change while this runs.
        this.screenOrder = new ArrayList<Long>(launcher.mWorkspace.mScreenOrder);
    }

    @Override
    public void run() {
        LauncherModel.updateWorkspaceScreenOrder(this.launcher, this.screenOrder);
    }
}
