package launcher.d3d.launcher.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class OsUtil {
    /**
     * Prime is what the billing code recorded: a verified purchase or an active subscription.
     */
    public static boolean isPrimeUser(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean("is_purchased", false) || prefs.getBoolean("is_subscribed", false);
    }
}
