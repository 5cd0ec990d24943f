package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import java.io.IOException;

public final class WallpaperHelper {

    public static Bitmap scaleBitmap(Bitmap bitmap, PointF size) {
        return Bitmap.createScaledBitmap(bitmap, (int) size.x, (int) size.y, true);
    }

    public static void prepareWallpaper(Context context) {
        WallpaperManager.getInstance(context).suggestDesiredDimensions(ScreenInfo.screenWidth * 2, ScreenInfo.screenHeight);
    }

    /**
     * which: 1 the home screen, 2 the lock screen.
     */
    public static void applyWallpaper(Context context, Bitmap bitmap, PointF size, int which) throws IOException {
        WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, which);
    }

    /**
     * The real size of the screen.
     */
    public static PointF getScreenSize(android.view.WindowManager windowManager) {
        android.graphics.Point size = new android.graphics.Point();
        windowManager.getDefaultDisplay().getRealSize(size);
        return new PointF(size.x, size.y);
    }

    /**
     * The bitmap scaled so it covers the screen.
     */
    public static Bitmap scaleToScreen(Bitmap bitmap, PointF size) {
        float scale = Math.max(size.x / bitmap.getWidth(), size.y / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    public static void setHomeWallpaper(Context context, Bitmap bitmap, PointF size) {
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * which: 2 the lock screen.
     */
    public static void setLockWallpaper(Context context, Bitmap bitmap, PointF size, int which) {
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, which);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the launcher the wallpaper changed.
     */
    public static void notifyWallpaperChanged(Context context) {
        context.sendBroadcast(new android.content.Intent("pie.launcher.d3d.CHANGE_WALLPAPER_ACTION").setPackage(context.getPackageName()));
    }

    /**
     * Records where the wallpaper now on the screen came from ("" for one of the app's own
     * pictures), in the default preferences under "pref_wallpaper_path".
     */
    public static void saveWallpaperInfo(Context context, String path, PointF size) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_wallpaper_path", path).apply();
    }
}
