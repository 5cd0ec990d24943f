package launcher.d3d.launcher;

import android.app.Activity;

/**
 * Picks what to put in an empty cell; the chosen cell is kept in the statics.
 */
public class FunctionSelectActivity extends Activity {
    public static long mScreenId;
    public static int mCellX;
    public static int mCellY;
}
