package unnamed;

import android.os.Build;

public abstract class WidgetPrefsKt {
    /**
     * Color spaces and their connectors came with API 26.
     */
    public static boolean supportsColorSpace() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
