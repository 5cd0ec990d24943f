/*
 * Wraps a FastBitmapDrawable icon and, once setShowNewBadge has been called, paints a small badge
 * image over it. Intrinsic size, opacity, alpha, color filter and both setBounds overloads are
 * forwarded to the wrapped icon, so a view can use this drawable wherever it would use the icon
 * itself. draw paints the icon first and the badge after it, so the badge always lands on top of
 * the icon.
 */
package launcher.d3d.launcher.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import launcher.d3d.launcher.FastBitmapDrawable;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;

public final class NewBadgeDrawable extends Drawable {
    private final Context mContext;
    private final FastBitmapDrawable mDrawable;
    /**
     * Starts false, and setShowNewBadge only ever sets it to true, so once shown the badge stays
     * for the life of this drawable.
     */
    private boolean mShowNewBadge;

    public NewBadgeDrawable(Context context, FastBitmapDrawable fastBitmapDrawable) {
        this.mContext = context;
        this.mDrawable = fastBitmapDrawable;
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        this.mDrawable.draw(canvas);
        if (this.mShowNewBadge) {
            Context context = this.mContext;
            // The badge image is looked up from resources on each draw while the flag is set; if
            // the lookup gives null the icon is still drawn, just without a badge.
            Drawable drawable = context.getDrawable(R.drawable.ic_toolbox_new);
            // The badge is a square of 17dp in pixels; at 3px per dp that is 51px, so with bounds
            // 0,0,192,192 the badge covers 141,0 to 192,51.
            int pxFromDp = Utilities.pxFromDp(17.0f, context.getResources().getDisplayMetrics());
            // Badge sits in the top-right corner of the icon bounds.
            int left = getBounds().right - pxFromDp;
            int top = getBounds().top;
            int right = getBounds().right;
            int bottom = getBounds().top + pxFromDp;
            if (drawable != null) {
                drawable.getBounds().set(left, top, right, bottom);
                drawable.draw(canvas);
            }
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.mDrawable.getIntrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.mDrawable.getIntrinsicWidth();
    }

    @Override
    public final int getOpacity() {
        return this.mDrawable.getOpacity();
    }

    @Override
    public final void setAlpha(@IntRange int alpha) {
        this.mDrawable.setAlpha(alpha);
    }

    @Override
    public final void setBounds(@NonNull Rect rect) {
        // Both setBounds overloads update this drawable's own bounds as well as the icon's,
        // because draw reads getBounds() to place the badge.
        super.setBounds(rect);
        this.mDrawable.setBounds(rect);
    }

    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.mDrawable.setColorFilter(colorFilter);
    }

    public final void setShowNewBadge() {
        this.mShowNewBadge = true;
        // invalidateSelf asks the host to redraw, so the badge appears without waiting for another
        // change.
        invalidateSelf();
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        this.mDrawable.setBounds(left, top, right, bottom);
    }
}
