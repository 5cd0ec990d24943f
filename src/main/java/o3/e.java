package o3;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * The current wallpaper as a bitmap ({@code b}); null when the wallpaper is no bitmap or may not
 * be read.
 */
public final class e {
    public Bitmap b;

    public static e c(Context context) {
        e wallpaper = new e();
        Drawable drawable = null;
        try {
            drawable = WallpaperManager.getInstance(context).getDrawable();
        } catch (SecurityException ex) {
            // reading the wallpaper needs the storage permission on some systems
        }
        if (drawable instanceof BitmapDrawable) {
            wallpaper.b = ((BitmapDrawable) drawable).getBitmap();
        }
        return wallpaper;
    }
}
