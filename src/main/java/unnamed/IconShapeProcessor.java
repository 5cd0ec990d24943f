package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Finds the outline of an icon's opaque part.
 */
public final class IconShapeProcessor {
    /** Side of a launcher icon bitmap at the highest density, in pixels. */
    public static final int ICON_SIZE = 192;

    public final Context context;
    public final int density;

    public IconShapeProcessor(Context context, int density) {
        this.context = context;
        this.density = density;
    }

    private static boolean opaque(int[] pixels, int width, int x, int y) {
        return Color.alpha(pixels[y * width + x]) > 127;
    }

    /**
     * Writes a PixelSample of the icon into out[0]. The outline is read from the bounds of the opaque
     * part: opaque corners make a SQUARE; clear corners with the corner areas filled 11% of the side
     * in make a ROUNDED_SQUARE; those areas clear but filled 18% in make a CIRCLE. A missing edge
     * middle, or a part that is none of these, is NONE.
     */
    public static void processIcon(Bitmap icon, PixelSample[] out) {
        int width = icon.getWidth();
        int height = icon.getHeight();
        int[] pixels = new int[width * height];
        icon.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width;
        int top = height;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (opaque(pixels, width, x, y)) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            out[0] = new PixelSample(1.0f, 0.0f, 0.0f, AdaptiveIconShape.NONE, 0);
            return;
        }
        int partWidth = right - left + 1;
        int partHeight = bottom - top + 1;
        int centerX = (left + right) / 2;
        int centerY = (top + bottom) / 2;
        float scale = Math.min(width / (float) partWidth, height / (float) partHeight);
        float offsetX = centerX - (width - 1) / 2.0f;
        float offsetY = centerY - (height - 1) / 2.0f;
        int background = pixels[Math.min(top + 2, bottom) * width + centerX];

        AdaptiveIconShape shape = AdaptiveIconShape.NONE;
        boolean edges = opaque(pixels, width, centerX, top) && opaque(pixels, width, centerX, bottom)
                && opaque(pixels, width, left, centerY) && opaque(pixels, width, right, centerY);
        if (edges) {
            if (cornersOpaque(pixels, width, left, top, right, bottom, 0.0f)) {
                shape = AdaptiveIconShape.SQUARE;
            } else if (cornersOpaque(pixels, width, left, top, right, bottom, 0.11f)) {
                shape = AdaptiveIconShape.ROUNDED_SQUARE;
            } else if (cornersOpaque(pixels, width, left, top, right, bottom, 0.18f)) {
                shape = AdaptiveIconShape.CIRCLE;
            }
        }
        out[0] = new PixelSample(scale, offsetX, offsetY, shape, background);
    }

    /**
     * Whether the four points inset by the given part of the side from each corner of the bounds are
     * opaque.
     */
    private static boolean cornersOpaque(int[] pixels, int width, int left, int top, int right, int bottom, float inset) {
        int dx = Math.round((right - left) * inset);
        int dy = Math.round((bottom - top) * inset);
        return opaque(pixels, width, left + dx, top + dy) && opaque(pixels, width, right - dx, top + dy)
                && opaque(pixels, width, left + dx, bottom - dy) && opaque(pixels, width, right - dx, bottom - dy);
    }

    public static final HashMap<Bitmap, Boolean> processedBitmaps = new HashMap<>();
    public static final ArrayList<String> skipPackages = new ArrayList<>();
    public static Path shapeMask;

    /**
     * The icon cut to the shape, the shape scaled to the icon's size.
     */
    public Bitmap applyShape(Bitmap icon, AdaptiveIconShape shape, CookieStore cookieStore) {
        Bitmap result = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Path path = shape.getPath();
        Matrix matrix = new Matrix();
        matrix.setScale(icon.getWidth() / 100f, icon.getHeight() / 100f);
        path.transform(matrix);
        canvas.clipPath(path);
        canvas.drawBitmap(icon, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
