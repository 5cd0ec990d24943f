/*
 * Wraps a FastBitmapDrawable icon and, after setShowRedPoint, paints an exclamation image over it,
 * but only while SettingsActivity.isDefaultLauncher returns false for the context. The overlay
 * image is not loaded inline by the constructor: it is assigned through the static
 * loadRedPointDrawable, and draw skips the overlay while that field is still null. Intrinsic size,
 * opacity, alpha, color filter and bounds are forwarded to the wrapped icon, so the icon draws
 * exactly as it would on its own.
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
import androidx.core.content.res.ResourcesCompat;

import launcher.d3d.launcher.FastBitmapDrawable;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;
import launcher.d3d.launcher.asynchttp.ThreadPoolUtils;
import launcher.d3d.launcher.setting.SettingsActivity;

import unnamed.DispatchRunnable4;

public final class RedPointDrawable extends Drawable {
    private final Context mContext;
    private final FastBitmapDrawable mDrawable;
    private boolean mShowRedPoint;
    /**
     * Null until loadRedPointDrawable assigns it; until then draw paints only the icon even when
     * the flag is set.
     */
    private Drawable redPointDrawable;

    public RedPointDrawable(Context context, FastBitmapDrawable fastBitmapDrawable) {
        this.mContext = context;
        this.mDrawable = fastBitmapDrawable;
        // The constructor passes this drawable and the context to a DispatchRunnable4 handed to
        // ThreadPoolUtils.execute instead of loading the overlay image itself.
        ThreadPoolUtils.execute(new DispatchRunnable4(24, this, context));
    }

    /**
     * Static and public so code holding only the drawable and a context can fill the overlay
     * field; the resource is loaded with a null theme.
     */
    public static void loadRedPointDrawable(RedPointDrawable drawable, Context context) {
        drawable.redPointDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.setting_exclamation, null);
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        this.mDrawable.draw(canvas);
        if (this.mShowRedPoint) {
            Context context = this.mContext;
            // The default-launcher check runs on each draw, so the point stops showing as soon as
            // it returns true, without the flag being cleared.
            if (!SettingsActivity.isDefaultLauncher(context)) {
                // The overlay is a 17dp square, the same size as the new badge; at 2px per dp it
                // is 34px wide.
                int pxFromDp = Utilities.pxFromDp(17.0f, context.getResources().getDisplayMetrics());
                // Red point sits in the top-right corner of the icon bounds.
                int left = getBounds().right - pxFromDp;
                int top = getBounds().top;
                int right = getBounds().right;
                int bottom = getBounds().top + pxFromDp;
                Drawable drawable = this.redPointDrawable;
                if (drawable != null) {
                    drawable.getBounds().set(left, top, right, bottom);
                    this.redPointDrawable.draw(canvas);
                }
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
        super.setBounds(rect);
        // Bounds go to both this drawable and the icon because draw places the overlay from
        // getBounds().
        this.mDrawable.setBounds(rect);
    }

    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.mDrawable.setColorFilter(colorFilter);
    }

    public final void setShowRedPoint() {
        // The flag can only be set, never cleared; invalidateSelf triggers a redraw so the point
        // shows at once.
        this.mShowRedPoint = true;
        invalidateSelf();
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        this.mDrawable.setBounds(left, top, right, bottom);
    }
}
