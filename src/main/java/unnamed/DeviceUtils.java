package unnamed;

import android.app.Activity;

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
}
