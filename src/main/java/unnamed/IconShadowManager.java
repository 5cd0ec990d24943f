package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.iconlib.edit.studio.bean.IconConfig;

/**
 * Draws the 3D shadow of an icon config under a bitmap.
 */
public final class IconShadowManager {
    /**
     * A new bitmap, larger by the shadow on each side: the bitmap's shape blurred and dropped along
     * the config's angle, with the bitmap over it.
     */
    public static Bitmap applyShadow(Context context, Bitmap bitmap, IconConfig config) {
        final float radius = config.shadowRadius * context.getResources().getDisplayMetrics().density;
        final int pad = (int) Math.ceil(radius * 2);
        final Bitmap result = Bitmap.createBitmap(bitmap.getWidth() + pad * 2, bitmap.getHeight() + pad * 2, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(result);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor((int) (config.shadowOpacity * 255) << 24);
        if (radius > 0) {
            paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        }
        final double angle = Math.toRadians(config.shadowAngle);
        canvas.drawBitmap(bitmap.extractAlpha(), pad + (float) (Math.cos(angle) * radius), pad + (float) (Math.sin(angle) * radius), paint);
        canvas.drawBitmap(bitmap, pad, pad, null);
        return result;
    }
}
