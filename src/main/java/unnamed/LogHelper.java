package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper.
 */
public final class LogHelper {
    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }
}
