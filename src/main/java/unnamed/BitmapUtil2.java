package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Bitmap helpers.
 */
public final class BitmapUtil2 {
    /**
     * Decodes the file at path, or returns null when it is missing or not an image.
     */
    public static Bitmap loadBitmap(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /** The readiness check the billing client is asked before a feature query. */
    public static final int CONNECTION_CHECK = 0;

    /** True once the user has prime (set by Security). */
    public static boolean primeEnabled;
}
