package launcher.d3d.launcher.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.R;

import o3.WallpaperBitmap;

public final class UIUtils {
    /** When the desktop was last unlocked; 0 until the user unlocks it. */
    private static long sUnlockTime;

    /**
     * An unlock lasts 5 minutes; after that the desktop is locked again.
     */
    public static boolean isUnlockOver5Minute() {
        return System.currentTimeMillis() - sUnlockTime > 5 * 60 * 1000;
    }

    /**
     * Asks whether to unlock the desktop for 5 minutes. Only one such dialog is open at a time.
     */
    public static void showDesktopLockDialog(final Launcher launcher, boolean alreadyOpen) {
        if (alreadyOpen) {
            return;
        }
        launcher.isAlreadyOpenLockDialog = true;
        AlertDialog dialog = new AlertDialog.Builder(launcher)
                .setTitle(R.string.desktop_lock_dialog_title)
                .setMessage(R.string.desktop_lock_dialog_message)
                .setPositiveButton(R.string.desktop_lock_dialog_unlock, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        sUnlockTime = System.currentTimeMillis();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                launcher.isAlreadyOpenLockDialog = false;
            }
        });
        dialog.show();
    }

    /** Palette of the wallpaper, as last read by setWallpaperPalette; null without one. */
    private static Palette sWallpaperPalette;

    /** Reads the palette of the current wallpaper bitmap. */
    public static void setWallpaperPalette(final Context context) {
        final Bitmap wallpaper = WallpaperBitmap.read(context).bitmap;
        sWallpaperPalette = wallpaper == null ? null : Palette.from(wallpaper).generate();
    }

    public static Palette getWallpaperPalette() {
        return sWallpaperPalette;
    }
}
