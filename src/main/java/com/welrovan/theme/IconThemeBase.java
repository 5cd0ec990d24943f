package com.welrovan.theme;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Which icon theme is applied: its package and, for a theme from a file, the file name.
 */
public final class IconThemeBase {
    public static void setThemePackageName(Context context, String packageName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_theme_package_name", packageName).apply();
    }

    public static void setThemeFileName(Context context, String fileName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("theme_file_name", fileName).apply();
    }
}
