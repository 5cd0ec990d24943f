/*
 * Runnable with two behaviours chosen by kind. Kind 0 makes the wallpaper manager's desired
 * dimensions match the device profile's default wallpaper size. Any other kind asks the launcher
 * to leave spring-loaded drag mode with a delay argument of 500.
 */
package launcher.d3d.launcher;

import android.app.WallpaperManager;
import android.graphics.Point;

final class Workspace$12 implements Runnable {
    public final int kind;
    final Workspace workspace;

    public Workspace$12(final Workspace workspace, final int kind) {
        this.kind = kind;
        this.workspace = workspace;
    }

    public final void run() {
        switch (this.kind) {
            default: {
                this.workspace.mLauncher.exitSpringLoadedDragModeDelayed(500, null, true);
                break;
            }
            case 0 : {
                final Point defaultWallpaperSize = LauncherAppState.getIDP(this.workspace.getContext()).defaultWallpaperSize;
                final WallpaperManager mWallpaperManager = this.workspace.mWallpaperManager;
                // With no wallpaper manager, the kind-0 task does nothing.
                if (mWallpaperManager != null) {
                    final int desiredMinimumWidth = mWallpaperManager.getDesiredMinimumWidth();
                    final int desiredMinimumHeight = mWallpaperManager.getDesiredMinimumHeight();
                    // Dimensions are suggested only when either side differs. For example, a
                    // default of 2160x1920 against a current minimum of 1080x1920 triggers the
                    // call, while an exact match skips it.
                    if (defaultWallpaperSize.x != desiredMinimumWidth || defaultWallpaperSize.y != desiredMinimumHeight) {
                        mWallpaperManager.suggestDesiredDimensions(defaultWallpaperSize.x, defaultWallpaperSize.y);
                    }
                }
            }
        }
    }
}
