/*
 * One shared instance: forContext must be called first, since it sets the context isEnabled reads,
 * and returns the same instance for chaining; isEnabled gives false when the key was never saved.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The themed-icons switch as the theme picker saved it (themepicker_themed_icon_enabled).
 */
public final class PreferenceStore {
    private static final PreferenceStore sInstance = new PreferenceStore();
    public Context context;

    public static PreferenceStore getInstance() {
        return sInstance;
    }

    public PreferenceStore forContext(Context context) {
        this.context = context;
        return this;
    }

    public boolean isEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("themepicker_themed_icon_enabled", false);
    }
}
