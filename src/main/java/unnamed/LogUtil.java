package unnamed;

import android.util.Log;

public final class LogUtil {
    /**
     * Logs a caught exception with a message, e.g. a purchase key that cannot be read.
     */
    public static void logError(Exception e, String message) {
        Log.e("LogUtil", message, e);
    }
}
