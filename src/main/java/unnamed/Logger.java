package unnamed;

import android.graphics.ColorSpace;

public abstract class Logger {
    public static ColorSpace.Named getSourceSpace() {
        return ColorSpace.Named.SRGB;
    }

    /**
     * The billing library's report of a wrong argument; the caller stops after it. Nothing else
     * happens here.
     */
    public static void reportError(String message) {
    }

    public static void debug() {
    }

    public static void warning(String message) {
        android.util.Log.w("Logger", message);
    }
}
