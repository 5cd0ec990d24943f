package unnamed;

import android.view.WindowManager;

/**
 * Display-cutout helpers (API 28+), and the report of a handled exception.
 */
public final class CutoutHelper {

    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }

    /**
     * Reports an exception that was caught and handled.
     */
    public static void logException(Exception e) {
        e.printStackTrace();
    }
}
