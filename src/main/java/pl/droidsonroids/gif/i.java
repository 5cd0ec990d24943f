package pl.droidsonroids.gif;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationManagerCompat;

import launcher.d3d.launcher.Launcher;

/**
 * The app's settings statics (the class sits in the GIF library's package under a short name).
 * Values live in the default preferences file.
 */
public final class i {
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
}
