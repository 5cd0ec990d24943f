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

    /**
     * Where downloaded themes are kept, one folder or zip per theme, ended by "/" (the theme
     * engine's folder).
     */
    public static String getThemePath() {
        return unnamed.AsyncTaskRunner.themePath;
    }

    /**
     * A text file of the app's assets, or null when it cannot be read.
     */
    public static String readAssetFile(android.content.Context context, String name) {
        try (java.io.InputStream in = context.getAssets().open(name)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
