package i0;

import android.graphics.Bitmap;

public final class BitmapScaler {
    /** The bitmap scaled by the factor (at least 1 x 1 px). */
    public static Bitmap scale(Bitmap bitmap, float scale) {
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
