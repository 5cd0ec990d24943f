package o3;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * The current wallpaper as a bitmap ({@code bitmap}); null when the wallpaper is no bitmap or may not
 * be read.
 */
public final class WallpaperBitmap {
    public Bitmap bitmap;

    public static WallpaperBitmap read(Context context) {
        WallpaperBitmap wallpaper = new WallpaperBitmap();
        Drawable drawable = null;
        try {
            drawable = WallpaperManager.getInstance(context).getDrawable();
        } catch (SecurityException ex) {
            // reading the wallpaper needs the storage permission on some systems
        }
        if (drawable instanceof BitmapDrawable) {
            wallpaper.bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        return wallpaper;
    }
}
