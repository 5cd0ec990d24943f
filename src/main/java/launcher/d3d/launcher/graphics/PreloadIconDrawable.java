/*
 * Draws an icon's bitmap greyed out and smaller, with a ring around it that grows with the
 * drawable's level. The constructor puts a zero-saturation filter on the inherited paint; each
 * level change redraws, and draw derives every size from the bounds' width.
 */
package launcher.d3d.launcher.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import launcher.d3d.launcher.FastBitmapDrawable;

/**
 * The icon of an app being installed: greyed, with the install progress (the level, 0 to 100)
 * drawn as an arc around it.
 */
public class PreloadIconDrawable extends FastBitmapDrawable {
    /**
     * A separate paint, so the arc keeps its colour while the bitmap is greyed.
     */
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PreloadIconDrawable(final Bitmap bitmap) {
        super(bitmap);
        final ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        mPaint.setColorFilter(new ColorMatrixColorFilter(matrix));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(0xFF4285F4);
    }

    public boolean hasNotCompleted() {
        return getLevel() < 100;
    }

    @Override
    protected boolean onLevelChange(final int level) {
        invalidateSelf();
        // Returning true tells Drawable that the look changed with the level.
        return true;
    }

    @Override
    public void draw(final Canvas canvas) {
        final Rect bounds = getBounds();
        // For 160 px bounds, the stroke is 10: the bitmap is inset 20 on each side (120 px), and
        // the arc's centre line is inset 10, so the ring spans 5 to 15 and leaves a gap before the
        // bitmap.
        final float stroke = bounds.width() / 16.0f;
        final Rect inner = new Rect(bounds);
        inner.inset((int) (stroke * 2), (int) (stroke * 2));
        canvas.drawBitmap(mBitmap, null, inner, mPaint);
        mProgressPaint.setStrokeWidth(stroke);
        final RectF arc = new RectF(bounds);
        arc.inset(stroke, stroke);
        // The arc starts at -90 (the top) and sweeps clockwise; level 50 gives 180 degrees.
        canvas.drawArc(arc, -90, 360 * getLevel() / 100.0f, false, mProgressPaint);
    }
}
