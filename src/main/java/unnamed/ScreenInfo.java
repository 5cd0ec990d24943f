/*
 * Screen pixel sizes, read once at class initialization and not refreshed afterwards.
 */
package unnamed;

import android.content.res.Resources;

public final class ScreenInfo {
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
}
