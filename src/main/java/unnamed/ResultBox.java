package unnamed;

import android.util.Log;

import java.util.Arrays;

/**
 * Debug log of the app.
 */
public final class ResultBox {
    public static void log(Object... args) {
        Log.d("ResultBox", Arrays.toString(args));
    }
}
