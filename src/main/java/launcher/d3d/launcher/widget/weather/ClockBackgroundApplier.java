/*
 * Runs the second step of the background load. It sets the two shadowed bitmaps as backgrounds of
 * the hour and minute text clocks, and picks the matching clockBgsDec resources with the same
 * index the loader chose. It is queued with View.post, so run executes on the UI thread.
 */
package launcher.d3d.launcher.widget.weather;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class ClockBackgroundApplier implements Runnable {
    public final AdaptiveWallpaperWeather listener;
    public final Bitmap hourBitmap;
    public final Bitmap minuteBitmap;
    public final int startIndex;

    public ClockBackgroundApplier(AdaptiveWallpaperWeather adaptiveWallpaperWeather, Bitmap bitmap, Bitmap bitmap2, int size) {
        this.listener = adaptiveWallpaperWeather;
        this.hourBitmap = bitmap;
        this.minuteBitmap = bitmap2;
        // startIndex holds the random index chosen by the loader, not a size.
        this.startIndex = size;
    }

    @Override
    public final void run() {
        AdaptiveWallpaperWeather adaptiveWallpaperWeather = listener;
        Bitmap bitmap = hourBitmap;
        Bitmap bitmap2 = minuteBitmap;
        int size = startIndex;
        AdaptiveWallpaperWeather.getHourTextClock(adaptiveWallpaperWeather).setBackgroundDrawable(new BitmapDrawable(bitmap));
        AdaptiveWallpaperWeather.getMinuteTextClock(adaptiveWallpaperWeather).setBackgroundDrawable(new BitmapDrawable(bitmap2));
        // Uses the same pairing as the loader: index size for the hour and (size + 1) modulo the
        // length for the minute. With 10 entries and size 9, the hour gets entry 9 and the minute
        // wraps to entry 0.
        AdaptiveWallpaperWeather.getHourTextClockDec(adaptiveWallpaperWeather).setBackgroundResource(AdaptiveWallpaperWeather.getClockBgsDec(adaptiveWallpaperWeather)[size % AdaptiveWallpaperWeather.getClockBgsDec(adaptiveWallpaperWeather).length]);
        AdaptiveWallpaperWeather.getMinuteTextClockDec(adaptiveWallpaperWeather).setBackgroundResource(AdaptiveWallpaperWeather.getClockBgsDec(adaptiveWallpaperWeather)[(size + 1) % AdaptiveWallpaperWeather.getClockBgsDec(adaptiveWallpaperWeather).length]);
    }
}
