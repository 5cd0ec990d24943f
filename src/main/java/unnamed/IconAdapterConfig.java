package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The icon adapter config of a built-in theme (a JSON text), kept in the default preferences under
 * "icon_adapter_config" for the icons drawn after the restart.
 */
public final class IconAdapterConfig {
    public static void applyConfig(Context context, String json) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("icon_adapter_config", json).apply();
    }
}
