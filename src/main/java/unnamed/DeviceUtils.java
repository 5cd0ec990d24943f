package unnamed;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.welrovan.editlib.EditInfoActivity;

/**
 * Screen setup and number helpers.
 */
public final class DeviceUtils {

    /**
     * Gives the editor its application context, from which it resolves the folder of its crop
     * files.
     */
    public static void setup(Activity activity) {
        EditInfoActivity.setContext(activity);
    }

    /**
     * The smallest of first and others.
     */
    public static int lowerBound(int first, int[] others) {
        int min = first;
        for (int value : others) {
            min = Math.min(min, value);
        }
        return min;
    }

    /**
     * The largest of first and others.
     */
    public static int upperBound(int first, int[] others) {
        int max = first;
        for (int value : others) {
            max = Math.max(max, value);
        }
        return max;
    }

    /**
     * Shows the interstitial the ad helper has ready; with the ad helper here there is none.
     */
    public static void showCpAd(Activity activity) {
    }

    /**
     * True once an icon shape was chosen (pref_override_icon_shape).
     */
    public static boolean isShapeEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).contains("pref_override_icon_shape");
    }

    /**
     * The chosen shape: pref_override_icon_shape holds its corner radius in parts of the side.
     */
    public static AdaptiveIconShape getIconShape(Context context) {
        return new AdaptiveIconShape(Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_override_icon_shape", "0.5")));
    }
}
