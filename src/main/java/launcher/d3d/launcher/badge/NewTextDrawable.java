/*
 * Paints a pill-shaped label: a rounded rectangle filled with a fixed background color, with the
 * text "New" centered on it. Its size comes only from its bounds: onBoundsChange stores the
 * rectangle and sets the corner radius to half its height, and draw paints nothing until bounds
 * have been set. Alpha is kept in a field and applied to both the fill and the text on each draw.
 */
package launcher.d3d.launcher.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NewTextDrawable extends Drawable {
    private final int mBackgroundColor;
    private final Context mContext;
    /**
     * Null until onBoundsChange runs; draw checks it and returns without painting while it is
     * null.
     */
    private Rect mRect;
    private int mRadius;
    private int mAlpha = 255;
    private final Paint mPaint;
    private final int mTextColor;
    private final String mText;
    /**
     * Text size in pixels, computed once in the constructor from 9.0 through
     * TypedValue.applyDimension with the display metrics and rounded to an int.
     */
    private final int mTextSize;

    public NewTextDrawable(Context context) {
        this.mContext = context;
        Paint paint = new Paint(1);
        this.mPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        this.mTextSize = Math.round(TypedValue.applyDimension(2, 9.0f, context.getResources().getDisplayMetrics()));
        this.mText = "New";
        this.mTextColor = -1;
        this.mBackgroundColor = -1432539;
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        Rect rect = this.mRect;
        if (rect != null) {
            int backgroundColor = this.mBackgroundColor;
            Paint paint = this.mPaint;
            paint.setColor(backgroundColor);
            // Alpha is applied after setColor because setColor replaces the paint's alpha with the
            // color's own; reapplying mAlpha keeps setAlpha in effect for the fill.
            paint.setAlpha(this.mAlpha);
            Rect bounds = this.mRect;
            int left = bounds.left;
            int top = bounds.top;
            int right = bounds.right;
            int bottom = bounds.bottom;
            int radius = this.mRadius;
            canvas.drawRoundRect((float) left, (float) top, (float) right, (float) bottom, (float) radius, (float) radius, paint);
            paint.setTextSize((float) this.mTextSize);
            paint.setColor(this.mTextColor);
            paint.setAlpha(this.mAlpha);
            // The baseline offset is half the glyph height minus the descent; with top -28 and
            // bottom 8 it is (36 / 2) - 8 = 10, added to the rectangle's centerY.
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Vertically center the text baseline within the bounds.
            float centerY = ((float) this.mRect.centerY()) + (((fontMetrics.bottom - fontMetrics.top) / 2.0f) - fontMetrics.bottom);
            // CENTER alignment makes the x passed to drawText the middle of the text, so centerX
            // places the label in the horizontal middle.
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(this.mText, (float) this.mRect.centerX(), centerY, paint);
        }
    }

    @Override
    public final int getOpacity() {
        // The rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.mRect = rect;
        // Half the height gives fully rounded ends; for bounds 60 by 24 px the radius is 12.
        this.mRadius = rect.height() / 2;
        invalidateSelf();
    }

    @Override
    public final void setAlpha(int alpha) {
        // Kept in a field as well because draw calls setColor twice, which overwrites any alpha
        // set on the paint here.
        this.mAlpha = alpha;
        this.mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
