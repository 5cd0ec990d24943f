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

    public static final LogHelper INSTANCE = new LogHelper();

    /**
     * The tag of the widget whose failure is reported next.
     */
    public String currentTag;

    public final void tag(String tag) {
        currentTag = tag;
    }
}
