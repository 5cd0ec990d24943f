/*
 * Builds a folder from the model's background all-apps list and places it on the workspace. Only
 * apps whose installed package carries the system flag are kept. The task runs once a cell has
 * been picked, and it reads the shared app list and the workspace screen for screenId.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import launcher.d3d.launcher.AppInfo;
import launcher.d3d.launcher.CellLayout;
import launcher.d3d.launcher.FolderInfo;
import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.LauncherAppState;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.ShortcutInfo;

/**
 * Main-thread step of "System folder": a folder of the installed system apps goes in the picked
 * cell, or in the first free cell when that one is taken.
 */
public final class FolderCreateTask implements Runnable {
    private final Launcher launcher;
    private final long screenId;
    private final int cellX;
    private final int cellY;

    public FolderCreateTask(final Launcher launcher, final long screenId, final int cellX, final int cellY) {
        this.launcher = launcher;
        this.screenId = screenId;
        this.cellX = cellX;
        this.cellY = cellY;
    }

    @Override
    public void run() {
        final FolderInfo folder = new FolderInfo();
        folder.title = launcher.getString(R.string.system_folder_name);
        final PackageManager pm = launcher.getPackageManager();
        // Numbers the kept shortcuts 0, 1, 2 in list order and stores each number in the item's
        // cellX.
        int rank = 0;
        for (final AppInfo app : LauncherAppState.getInstance(launcher).getModel().mBgAllAppsList.data) {
            try {
                final ApplicationInfo ai = pm.getApplicationInfo(app.componentName.getPackageName(), 0);
                // Non-system apps are skipped, and so is a package the manager no longer finds,
                // such as one removed since the list was built.
                if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    continue;
                }
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            final ShortcutInfo item = app.makeShortcut();
            item.cellX = rank++;
            folder.contents.add(item);
        }
        // getScreenWithId can give null when the screen is gone. In that case, as with a taken
        // cell, the folder goes through addItemToWorkspace instead.
        final CellLayout layout = launcher.mWorkspace.getScreenWithId(screenId);
        if (layout != null && !layout.isOccupied(cellX, cellY)) {
            launcher.addItemToScreen(folder, screenId, cellX, cellY);
        } else {
            launcher.addItemToWorkspace(folder);
        }
    }
}
