package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Draws icons into outlines.
 */
public final class IconRenderer {

    public static boolean sameShape(AdaptiveIconShape first, AdaptiveIconShape second) {
        return first == second;
    }

    /**
     * Fills the outline over the whole bitmap with the icon's background colour, then draws the icon
     * over it grown by sample.scale about the centre. NONE gives null.
     */
    public static Bitmap renderShape(AdaptiveIconShape shape, Bitmap icon, PixelSample sample) {
        if (shape == AdaptiveIconShape.NONE) {
            return null;
        }
        int width = icon.getWidth();
        int height = icon.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColor(sample.backgroundColor | 0xFF000000);
        float radius = Math.min(width, height) * shape.cornerRadius;
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        canvas.scale(sample.scale, sample.scale, width / 2.0f, height / 2.0f);
        canvas.drawBitmap(icon, 0, 0, paint);
        return result;
    }

    public static Context context;

    public static void init(Context context) {
        IconRenderer.context = context.getApplicationContext();
    }

    /**
     * The icon drawn into the shape as renderShape draws it; mask, flags and cookie store are not
     * needed for that.
     */
    public static Bitmap render(AdaptiveIconShape shape, Bitmap icon, Path mask, PixelSample sample, int flags, CookieStore cookieStore) {
        return renderShape(shape, icon, sample);
    }
}
