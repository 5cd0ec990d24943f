/*
 * Runs the first step of the background load. It picks a random index into clockBgs and decodes
 * that background and the next one, wrapping at the end. Each bitmap goes through
 * IconShadowManager.applyShadow with the icon cache's 3D shadow config, and the two results are
 * posted with the index to the widget as a ClockBackgroundApplier.
 */
package launcher.d3d.launcher.widget.weather;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.iconlib.edit.studio.bean.IconConfig;

import java.util.Random;

import launcher.d3d.launcher.IconCache;

import unnamed.IconShadowManager;

public final class ClockBackgroundLoader implements Runnable {
    public final AdaptiveWallpaperWeather listener;
    public final IconCache iconCache;
    public final Context context;

    public ClockBackgroundLoader(AdaptiveWallpaperWeather adaptiveWallpaperWeather, IconCache iconCache, Context context) {
        this.listener = adaptiveWallpaperWeather;
        this.iconCache = iconCache;
        this.context = context;
    }

    @Override
    public final void run() {
        AdaptiveWallpaperWeather adaptiveWallpaperWeather = listener;
        IconCache iconCache = this.iconCache;
        IconShadowManager iconConfig3DShadowManager = iconCache.getIconConfig3DShadowManager();
        IconConfig iconConfig3DShadow = iconCache.getIconConfig3DShadow();
        // Unless both the shadow manager and its config are present, nothing is posted, so the
        // text clocks keep their current backgrounds.
        if (iconConfig3DShadowManager != null && iconConfig3DShadow != null) {
            // nextInt returns 0 up to length minus 1, so with 10 entries size is 0–9. The modulo
            // on the hour index below then changes nothing, and (size + 1) % length wraps 9 to 0
            // for the minute.
            int size = new Random().nextInt(AdaptiveWallpaperWeather.getClockBgs(adaptiveWallpaperWeather).length);
            Bitmap applyShadow = IconShadowManager.applyShadow(context, BitmapFactory.decodeResource(adaptiveWallpaperWeather.getResources(), AdaptiveWallpaperWeather.getClockBgs(adaptiveWallpaperWeather)[size % AdaptiveWallpaperWeather.getClockBgs(adaptiveWallpaperWeather).length]), iconConfig3DShadow);
            Bitmap applyShadow2 = IconShadowManager.applyShadow(context, BitmapFactory.decodeResource(adaptiveWallpaperWeather.getResources(), AdaptiveWallpaperWeather.getClockBgs(adaptiveWallpaperWeather)[(size + 1) % AdaptiveWallpaperWeather.getClockBgs(adaptiveWallpaperWeather).length]), iconConfig3DShadow);
            // View.post queues the applier on the widget's UI thread, where its views may be
            // changed.
            adaptiveWallpaperWeather.post(new ClockBackgroundApplier(adaptiveWallpaperWeather, applyShadow, applyShadow2, size));
        }
    }
}
