/*
 * Draws a FrameLayout's background inside a rounded rectangle built by OsUtil.setSmoothRoundPath,
 * in one of three ways chosen by setBackgroundDrawable. A BitmapDrawable is painted in draw: the
 * path is filled first, then the bitmap is drawn with SRC_IN so only pixels inside the shape
 * remain. Any other drawable becomes the ordinary background, and draw clips the canvas to the
 * path. With no drawable, dispatchDraw fills the path with a vertical gradient from startColor at
 * the top to endColor at the bottom; the gradient is built once and cached. Both draw methods
 * share the paint, path and rectangle and refill them on each pass.
 */
package launcher.d3d.launcher.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.util.OsUtil;

public class OSWidgetContainer extends FrameLayout {
    private final float cornerSmoothing = 1f;
    private Drawable backgroundDrawable;
    /**
     * Read only when the gradient is built, so a color set after the first gradient draw shows
     * only once setBackgroundDrawable(null) drops the cached gradient.
     */
    private int startColor = Color.WHITE, endColor = Color.WHITE;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /**
     * Adds anti-aliasing and bitmap filtering to everything drawn on the canvas in draw, and
     * clears no flags.
     */
    final PaintFlagsDrawFilter paintFlagsDrawFilter;
    final PorterDuffXfermode porterDuffXfermode;
    final int radius;
    final RectF drawRoundRect = new RectF();
    final Path path = new Path();
    LinearGradient gradient;

    public OSWidgetContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OSWidgetContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = getResources().getDimensionPixelSize(R.dimen.widget_background_corner);
        paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }


    public final void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public final void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    @Override
    public final void setBackgroundDrawable(Drawable background) {
        // Clears any earlier framework background first, so a bitmap is painted only through the
        // masked pass in draw.
        super.setBackgroundDrawable(null);
        if (background != null) {
            if (background instanceof BitmapDrawable) {
                // A view group with no background and willNotDraw set can have draw skipped in
                // favor of dispatchDraw alone, so drawing is switched on for the masked bitmap
                // pass.
                setWillNotDraw(false);
                backgroundDrawable = background;
                // Renders the view into its own offscreen bitmap, so SRC_IN blends the picture
                // only against the path this view just filled and not against what lies behind it.
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } else {
                backgroundDrawable = background;
                super.setBackgroundDrawable(background);
            }
        } else {
            backgroundDrawable = null;
            // The bitmap pass left its xfermode on the paint and dropped the shader, so the
            // gradient is built again at the next draw.
            gradient = null;
            paint.reset();
            setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }


    @Override
    public final void draw(@NonNull Canvas canvas) {
        if (backgroundDrawable != null) {
            final RectF rectangle = drawRoundRect;
            rectangle.top = 0;
            rectangle.left = 0;
            rectangle.right = getWidth();
            rectangle.bottom = getHeight();
            final Paint paint = this.paint;
            // Clears the SRC_IN mode left over from the last bitmap pass; without this, the path
            // fill below would itself be drawn in SRC_IN and leave nothing to mask with.
            paint.reset();
            canvas.setDrawFilter(paintFlagsDrawFilter);
            OsUtil.setSmoothRoundPath(path, rectangle, radius, cornerSmoothing);
            if (backgroundDrawable instanceof BitmapDrawable) {
                // Only the alpha of this default opaque paint matters here, because it marks where
                // the bitmap may show.
                canvas.drawPath(path, paint);
                paint.setXfermode(porterDuffXfermode);
                canvas.drawBitmap(((BitmapDrawable) backgroundDrawable).getBitmap(), null, rectangle, paint);
                super.draw(canvas);
            } else {
                canvas.clipPath(path);
                super.draw(canvas);
            }
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public final void dispatchDraw(@NonNull Canvas canvas) {
        if (backgroundDrawable == null) {
            final LinearGradient gradient = this.gradient;
            final Paint paint = this.paint;
            // Built lazily because the size is known only after layout. For example, a 300 by 200
            // view gets a gradient from (150, 0) to (150, 200), clamped beyond those points.
            if (gradient == null)
                paint.setShader(this.gradient = new LinearGradient(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), startColor, endColor, Shader.TileMode.CLAMP));
            final RectF rectangle = drawRoundRect;
            rectangle.top = 0;
            rectangle.left = 0;
            rectangle.right = getWidth();
            rectangle.bottom = getHeight();
            OsUtil.setSmoothRoundPath(path, rectangle, radius, cornerSmoothing);
            canvas.drawPath(path, paint);
        }
        super.dispatchDraw(canvas);
    }

}
