package unnamed;

import java.io.File;

import launcher.d3d.launcher.theme.MineThemeTabView;

/**
 * Runs a deferred call chosen by kind on target with arg.
 */
public final class ThemeRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ThemeRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 23:
                // a theme's files are deleted: the "mine" list is loaded again
                MineThemeTabView.afterUninstall((MineThemeTabView) this.target, (File) this.arg);
                return;
            case 28: {
                // a downloaded theme brings its own wallpaper: it becomes the home screen's
                android.view.View view = (android.view.View) this.target;
                File file = (File) this.arg;
                android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(file.getPath());
                if (bitmap != null) {
                    android.graphics.PointF size = WallpaperHelper.getScreenSize(
                            (android.view.WindowManager) view.getContext().getSystemService("window"));
                    WallpaperHelper.setHomeWallpaper(view.getContext(), WallpaperHelper.scaleToScreen(bitmap, size), size);
                    WallpaperHelper.saveWallpaperInfo(view.getContext(), file.getPath(), size);
                    WallpaperHelper.notifyWallpaperChanged(view.getContext());
                }
                return;
            }
        }
    }
}
