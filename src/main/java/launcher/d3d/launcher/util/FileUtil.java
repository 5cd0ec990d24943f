package launcher.d3d.launcher.util;

import android.os.Environment;

public final class FileUtil {
    /**
     * The shared storage root; the app keeps its files in hidden folders below it.
     */
    public static String getBasePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * The themes folder on the shared storage.
     */
    public static String getSDCardThemePath() {
        return getBasePath() + "/.ThemePlay/";
    }
}
