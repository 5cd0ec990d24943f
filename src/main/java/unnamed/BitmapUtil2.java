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

    /**
     * Decodes the resource sampled down by powers of two to about the requested size; null when
     * it is missing.
     */
    public static Bitmap decodeSampledResource(android.content.res.Resources resources, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= reqWidth && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }
}
