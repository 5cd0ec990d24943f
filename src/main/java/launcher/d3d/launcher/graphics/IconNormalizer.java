package launcher.d3d.launcher.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import launcher.d3d.launcher.LauncherAppState;
import launcher.d3d.launcher.Utilities;

/**
 * Finds where the drawn part of an icon lies inside its bitmap. Bitmaps larger than the max size
 * (twice the launcher icon size) are measured scaled down to it.
 */
public class IconNormalizer {
    /** Share of the icon box that a normalized icon fills; 0 while it is not known. */
    public static float S_ICON_RATIO;

    private static IconNormalizer sInstance;
    private final int mMaxSize;

    private IconNormalizer(final Context context) {
        mMaxSize = Utilities.pxFromDp(LauncherAppState.getIDP(context).iconSize,
                context.getResources().getDisplayMetrics()) * 2;
    }

    public static synchronized IconNormalizer getInstance(final Context context) {
        if (sInstance == null) {
            sInstance = new IconNormalizer(context.getApplicationContext());
        }
        return sInstance;
    }

    public int getmMaxSize() {
        return mMaxSize;
    }

    /**
     * [0] bounds the pixels that are not fully transparent, [1] the fully opaque ones; both are
     * empty when there are none.
     */
    public Rect[] getMinBound(Bitmap bitmap) {
        final int largest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (largest > mMaxSize) {
            final float scale = (float) mMaxSize / largest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        final Rect visible = new Rect();
        final Rect opaque = new Rect();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                final int alpha = pixels[y * width + x] >>> 24;
                if (alpha != 0) {
                    visible.union(x, y, x + 1, y + 1);
                }
                if (alpha == 0xFF) {
                    opaque.union(x, y, x + 1, y + 1);
                }
            }
        }
        return new Rect[]{visible, opaque};
    }
}
