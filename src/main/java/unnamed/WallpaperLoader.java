/*
 * When run, copies a raw resource from the given Resources into the system wallpaper, so the work
 * can be handed to any thread or executor.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;

/**
 * Sets a theme package's drawable as the wallpaper.
 */
public final class WallpaperLoader implements Runnable {
    public final Context context;
    public final Resources resources;
    public final int resId;

    public WallpaperLoader(Context context, Resources resources, int resId) {
        this.context = context;
        this.resources = resources;
        this.resId = resId;
    }

    @Override
    public void run() {
        // The stream is closed whether setStream succeeds or throws; any failure, a missing
        // resource id included, is only printed, so run never throws.
        try (InputStream in = resources.openRawResource(resId)) {
            WallpaperManager.getInstance(context).setStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
