/*
 * Reads the grid and the base icon and label sizes from settings once, at construction, and hands
 * out one DeviceProfile per orientation, built on first request and reused after. All these fields
 * are final, so changed settings take effect only through a new instance.
 */
package launcher.d3d.launcher;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import pl.droidsonroids.gif.i;

/**
 * The grid and sizes that do not change with the orientation.
 */
public class InvariantDeviceProfile {
    public final int numRows;
    public final int numColumns;
    public final int numHotseatIcons;
    public final float iconSize;
    public final float iconTextSize;
    public final Point defaultWallpaperSize;
    private DeviceProfile mPortraitProfile;
    private DeviceProfile mLandscapeProfile;

    public InvariantDeviceProfile(final Context context) {
        // the desktop settings: grid as "rows x columns", icon and label sizes as multipliers
        final String[] grid = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("ui_desktop_grid_layout", "5x4").split("x");
        // A value such as "6x5" gives 6 rows and 5 columns. A value with no "x", or with parts
        // that are not numbers, throws here.
        numRows = Integer.parseInt(grid[0]);
        numColumns = Integer.parseInt(grid[1]);
        numHotseatIcons = 4;
        // The dp and sp base sizes are multiplied by the stored factors; a factor of 1.2 gives
        // 64.8 dp icons.
        iconSize = 54 * i.getFloatCustomDefault(context, "ui_desktop_icon_scale");
        iconTextSize = 12 * i.getFloatCustomDefault(context, "ui_desktop_text_size");
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        final int smallSide = Math.min(dm.widthPixels, dm.heightPixels);
        // The width is twice the short side unless the long side is larger: a 1080x2340 screen
        // gives max(2160, 2340) = 2340 wide by 2340 high.
        final int largeSide = Math.max(dm.widthPixels, dm.heightPixels);
        // the wallpaper scrolls over two screens
        defaultWallpaperSize = new Point(Math.max(smallSide * 2, largeSide), largeSide);
    }

    public DeviceProfile getDeviceProfile(final Context context) {
        // Any orientation other than landscape, including undefined, gets the portrait profile.
        final boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape) {
            if (mLandscapeProfile == null) {
                mLandscapeProfile = new DeviceProfile(context, this, true);
            }
            return mLandscapeProfile;
        }
        if (mPortraitProfile == null) {
            mPortraitProfile = new DeviceProfile(context, this, false);
        }
        return mPortraitProfile;
    }
}
