/*
 * Wraps one bitmap as a Drawable that stretches it into whatever bounds it is given. It draws
 * through one paint whose filtering and anti-aliasing smooth the scaling. Alpha and colour-filter
 * changes go to that paint and trigger a redraw, and the intrinsic size is the bitmap's own.
 */
package launcher.d3d.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws an icon bitmap scaled to its bounds.
 */
public class FastBitmapDrawable extends Drawable {
    protected final Bitmap mBitmap;
    protected final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public FastBitmapDrawable(final Bitmap bitmap) {
        mBitmap = bitmap;
        // The starting bounds equal the bitmap size, so it draws unscaled until a caller sets
        // other bounds.
        setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public final Bitmap getBitmap() {
        return mBitmap;
    }

    @Override
    public void draw(final Canvas canvas) {
        final Rect bounds = getBounds();
        canvas.drawBitmap(mBitmap, null, bounds, mPaint);
    }

    @Override
    public void setAlpha(final int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return mPaint.getAlpha();
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap.getHeight();
    }
}
