package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationManagerCompat;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.R;

/**
 * The app's settings statics (the class sits in the GIF library's package under a short name).
 * Values live in the default preferences file.
 */
public class i {
    public static void setPrefHadChangeTheme(Context context, boolean changed) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_had_change_theme", changed).apply();
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Apps allowed to show badges, stored as "a;b;".
     */
    public static String getShowBadgeApps(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_show_badge_app", "");
    }

    public static boolean isNotificationListenerServiceEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * Runs the action bound to a home-screen gesture; 7 is the double tap, which opens the
     * sidebar.
     */
    public static void startGestureAction(int action, Launcher launcher) {
        if (action == 7) {
            launcher.getSlidingMenu().showMenu(true);
        }
    }

    public static int getIntCustomDefault(Context context, int defaultValue, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public static String getStringCustomDefault(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static boolean getBooleanCustomDefault(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    /**
     * Icon scale and label size are multipliers; 1 when unset.
     */
    public static float getFloatCustomDefault(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat(key, 1.0f);
    }

    public static void putInt(Context context, int value, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getPrefDrawerStyle(Context context) {
        return getStringCustomDefault(context, "ui_drawer_style", context.getString(R.string.drawer_style_value_vertical));
    }

    public static String getPrefDrawerPortraitGrid(Context context) {
        return getStringCustomDefault(context, "ui_drawer_portrait_grid", context.getString(R.string.drawer_grid_default));
    }

    public static String getDrawerBgColorStyle(Context context) {
        return getStringCustomDefault(context, "pref_drawer_bg_color_style", "Dark");
    }

    /**
     * The drawer background: the picked colour for the "Custom" style, else the style's own.
     */
    public static int getDrawerBgColor(Context context) {
        String style = getDrawerBgColorStyle(context);
        if ("Custom".equals(style)) {
            return getIntCustomDefault(context, Color.BLACK, "pref_drawer_bg_color");
        } else if ("Light".equals(style)) {
            return 0xDFFFFFFF;
        } else if ("Black".equals(style)) {
            return Color.BLACK;
        } else if ("Transparent".equals(style)) {
            return Color.TRANSPARENT;
        }
        return 0xDF000000;
    }

    /**
     * The two-finger swipe-up gesture: 1 opens the hidden apps, 0 does nothing.
     */
    public static int getGestureTwoFingersUp(Context context) {
        return Integer.parseInt(getStringCustomDefault(context, "pref_gesture_two_fingers_up", "0"));
    }

    public static String getCommonChangeUnlockPattern(Context context) {
        return getStringCustomDefault(context, "pref_common_change_unlock_pattern", "");
    }

    public static void setPrefLiveEffectName(Context context, String name) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_live_effect_name", name).apply();
    }

    /**
     * The live-effect family shown on the desktop ("weathers", "flower", "leaves", "animals",
     * "footprint" or "Clock"); "none" shows none.
     */
    public static String getPrefLiveEffectName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_live_effect_name", "none");
    }

    public static String getPrefFlowerLiveEffectName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_flower_live_effect_name", "flower0");
    }

    /**
     * Stored as "c1;c2;...;".
     */
    public static int[] getPrefBreathLightColors(Context context) {
        String colors = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_breath_light_colors", null);
        if (colors == null) {
            return new int[]{0xfff34657, 0xff655ffe, 0xff96b636, 0xff8e99a3};
        }
        return parseColors(colors);
    }

    /**
     * Stored as "c1;c2;...;"; the last colour repeats the first.
     */
    public static int[] getPrefMarqueeColors(Context context) {
        String colors = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_marquee_colors", null);
        if (colors == null) {
            return new int[]{0xfffd0000, -255, -16646399, -16646145, -16711170, -65026, 0xfffd0000};
        }
        return parseColors(colors);
    }

    private static int[] parseColors(String colors) {
        String[] parts = colors.split(";");
        int[] result = new int[parts.length];
        for (int index = 0; index < parts.length; index++) {
            result[index] = Integer.parseInt(parts[index]);
        }
        return result;
    }

    // Live-effect renderer: LiveEffectSurfaceView calls these on the renderer of the chosen item.
    public void draw(Canvas canvas) {
    }

    public void onPageChange(int currentPageIndex, int pageCount) {
    }

    public void onSurfaceChanged(int width, int height) {
    }

    public void onSurfaceCreated() {
    }

    public void release() {
    }

    /** Shove-listener role (ShoveGestureDetector): two or more fingers started moving together. */
    public void onShoveBegin(launcher.d3d.launcher.gesture.ShoveGestureDetector detector) {
    }

    /** Shove-listener role: the fingers' move ended. */
    public void onShoveEnd(launcher.d3d.launcher.gesture.ShoveGestureDetector detector) {
    }
}
