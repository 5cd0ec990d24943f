package launcher.d3d.launcher.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import launcher.d3d.launcher.LauncherAppState;
import launcher.d3d.launcher.Utilities;

/**
 * Measures where an icon's visible pixels lie.
 */
public final class IconNormalizer {
    /** Share of the icon box that a normalized icon fills; 0 while it is not known. */
    public static float S_ICON_RATIO;

    private static IconNormalizer sInstance;
    private final int mMaxSize;

    private IconNormalizer(Context context) {
        // icons are measured at up to twice the launcher's icon size
        mMaxSize = Utilities.pxFromDp(LauncherAppState.getIDP(context).iconSize, context.getResources().getDisplayMetrics()) * 2;
    }

    public static synchronized IconNormalizer getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new IconNormalizer(context);
        }
        return sInstance;
    }

    public int getmMaxSize() {
        return mMaxSize;
    }

    /**
     * [0] the bounds of the visible pixels; [1] the largest square about their centre whose
     * corners are visible too (for a round icon, the square inside the circle).
     */
    public Rect[] getMinBound(Bitmap bitmap) {
        Rect outer = new Rect(bitmap.getWidth(), bitmap.getHeight(), 0, 0);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (visible(bitmap, x, y)) {
                    outer.set(Math.min(outer.left, x), Math.min(outer.top, y), Math.max(outer.right, x + 1), Math.max(outer.bottom, y + 1));
                }
            }
        }
        if (outer.isEmpty()) {
            return new Rect[]{new Rect(), new Rect()};
        }
        int cx = outer.centerX(), cy = outer.centerY();
        int half = Math.min(outer.width(), outer.height()) / 2;
        while (half > 0 && !(visible(bitmap, cx - half, cy - half) && visible(bitmap, cx + half - 1, cy - half)
                && visible(bitmap, cx - half, cy + half - 1) && visible(bitmap, cx + half - 1, cy + half - 1))) {
            half--;
        }
        return new Rect[]{outer, new Rect(cx - half, cy - half, cx + half, cy + half)};
    }

    private static boolean visible(Bitmap bitmap, int x, int y) {
        return Color.alpha(bitmap.getPixel(x, y)) > 40;
    }
}
