/*
 * Fills a dock background in one of five outlines picked by the integer in mShape, using the color
 * and alpha held in fields. The constructor reads the navigation bar height and whether the device
 * profile is landscape. draw then takes a landscape branch, where the outlines run along the right
 * side, or a portrait branch, where they run along the bottom, and cuts mNavHeight from the width
 * or the height as each shape requires. Each setter except setColorFilter stores its value and
 * calls invalidateSelf, so the next draw uses it. Shape 1 also lays a dark strip using a second
 * paint whose alpha is capped.
 */
package launcher.d3d.launcher.setting.dock;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import launcher.d3d.launcher.LauncherAppState;
import launcher.d3d.launcher.Utilities;

public final class DockShapeDrawable extends Drawable {
    private int mShape;
    private boolean mNavEnable;
    /**
     * Cap on the strip paint's alpha, on Paint's 0–255 scale: a fill alpha of 40 gives a strip
     * alpha of 40, and a fill alpha of 200 gives 88.
     */
    private final int mDefaultAlpha = 88;
    /**
     * Fixed at construction, so it is not updated if the nav bar height changes later.
     */
    private final int mNavHeight;
    private int mColor, mAlpha;
    private final Paint mPaint, mRectPaint;

    public DockShapeDrawable(Context context, int shape, int color, int alpha, boolean navEnable) {
        mShape = shape;
        mPaint = new Paint();
        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mColor = color;
        mAlpha = alpha;
        mNavEnable = navEnable;

        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        mRectPaint.setColor(Color.BLACK);
        mRectPaint.setAlpha(mDefaultAlpha);

        Resources resources = context.getResources();
        mNavHeight = Utilities.getNavBarHeight(resources);
        // If the device profile lookup throws, mIsLandscape keeps its false default and the
        // portrait layout is used.
        try {
            mIsLandscape = LauncherAppState.getInstance(context).getInvariantDeviceProfile().getDeviceProfile(context).isLandscape;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void draw(Canvas c) {
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();

        int color = mColor;
        // setAlpha must follow setColor, because Paint.setColor also replaces the alpha with the
        // color's own alpha byte.
        mPaint.setColor(color);
        mPaint.setAlpha(mAlpha);

        boolean isLandscape = mIsLandscape;
        int mDefaultAlpha = this.mDefaultAlpha;
        int mNavHeight = this.mNavHeight;
        Paint mRectPaint = this.mRectPaint;

        // The landscape branch is skipped on the settings page, so a settings preview always draws
        // the portrait layout.
        if (isLandscape && !mIsSettingPage) {
            // Here the width is cut by mNavHeight whatever mNavEnable is. For example, with w =
            // 300 after the cut and h = 600, the path runs (150,480) → (150,120) → (285,30) →
            // (285,570), and the strip spans x 285–295 and y 30–570.
            if (mShape == 1) {
                w = w - mNavHeight;
                Path path = new Path();
                int paddingTop = 30;
                int rectWidth = 15;
                int rectLength = 120;
                int paddingRight = 5;
                path.moveTo(w / 2, h - rectLength);
                path.lineTo(w / 2, rectLength);
                path.lineTo(w - rectWidth, paddingTop);
                path.lineTo(w - rectWidth, h - paddingTop);
                path.close();
                c.drawPath(path, mPaint);
                RectF rFBack = new RectF(w - rectWidth, paddingTop, w - paddingRight, h - paddingTop);
                c.drawRect(rFBack, mPaint);

                RectF backRect = new RectF(w - rectWidth, paddingTop, w - paddingRight, h - paddingTop);
                // The strip's alpha becomes min(mAlpha, 88), so the strip is never more opaque
                // than the fill when the fill is fainter than 88.
                if (mAlpha < mDefaultAlpha) {
                    mRectPaint.setAlpha(mAlpha);
                } else {
                    mRectPaint.setAlpha(mDefaultAlpha);
                }
                c.drawRect(backRect, mRectPaint);

            } else if (mShape == 2) {
                    // When mNavEnable is false, the right-hand mNavHeight pixels are left
                    // unpainted.
                    w = mNavEnable ? w : w - mNavHeight;
                RectF rect = new RectF(0, 0, w, h);
                c.drawRect(rect, mPaint);
            } else if (mShape == 3) {
                    w = mNavEnable ? w : w - mNavHeight;
                // The radius of 30dp is converted with the system density, so a density of 2.0
                // gives 60 px. The rectangle is inset 15 px at the top and bottom.
                float density = Resources.getSystem().getDisplayMetrics().density;
                int radius = (int) (30 * density);
                RectF rect = new RectF(0, 15, w, h - 15);
                c.drawRoundRect(rect, radius, radius, mPaint);

            } else if (mShape == 4) {
                    // Unlike shapes 2, 3 and 5 in landscape, this shape cuts the height instead of
                    // the width. Its left corners are rounded by 40 px quadratic curves, and its
                    // right edge stays square.
                    h = mNavEnable ? h : h - mNavHeight;
                Path path = new Path();
                int radius = 40;
                path.moveTo(radius, 0);
                path.quadTo(0, 0,
                        0,  radius);
                path.lineTo(0, h - radius);
                path.quadTo(0, h,
                        radius,  h);
                path.lineTo(w, h);
                path.lineTo(w, 0);
                path.lineTo(w, 0);
                path.lineTo(w/2,  0);
                path.close();
                c.drawPath(path, mPaint);
            } else if (mShape == 5) {
                    w = mNavEnable ? w : w - mNavHeight;
                // The oval is twice the width and extends 40% of h above and below the bounds.
                // Starting at -270° (the bottom point) and sweeping 180° clockwise through the
                // left to the top fills the left half-ellipse, whose flat side lies at x = w.
                RectF rect = new RectF(0, -h*4/10, w*2, h*14/10);
                c.drawArc(rect, -270, 180, false, mPaint);
                if (!mNavEnable) {
                    Rect navRect = new Rect(0, h, w, h + mNavHeight);
                    c.drawRect(navRect, mPaint);
                }
            }
        } else {
            // The height is always cut by mNavHeight here. For example, with w = 1000 and h = 200
            // after the cut, the path runs (120,100) → (880,100) → (970,185) → (30,185), and the
            // strip spans x 30–970 and y 185–195.
            if (mShape == 1) {
                Path path = new Path();
                int paddingTop = 30;
                int rectWidth = 15;
                int rectLength = 120;
                int paddingRight = 5;
                h = h - mNavHeight;
                path.moveTo(rectLength, h / 2);
                path.lineTo(w-rectLength, h / 2);
                path.lineTo(w - paddingTop, h - rectWidth);
                path.lineTo(paddingTop, h - rectWidth);
                path.close();
                c.drawPath(path, mPaint);
                RectF rFBack = new RectF(paddingTop, h - rectWidth, w - paddingTop, h - paddingRight);
                c.drawRect(rFBack, mPaint);

                RectF backRect = new RectF(paddingTop, h - rectWidth, w - paddingTop, h - paddingRight);
                if (mAlpha < mDefaultAlpha) {
                    mRectPaint.setAlpha(mAlpha);
                } else {
                    mRectPaint.setAlpha(mDefaultAlpha);
                }
                c.drawRect(backRect, mRectPaint);

            } else if (mShape == 2) {
                h = mNavEnable ? h : h - mNavHeight;
                RectF rect = new RectF(0, 0, w, h);
                c.drawRect(rect, mPaint);
            } else if (mShape == 3) {
                h = mNavEnable ? h : h - mNavHeight;
                float density = Resources.getSystem().getDisplayMetrics().density;
                int radius = (int) (30 * density);
                // The rounded rectangle is inset 15 px left and right, with the same 30dp radius
                // as in landscape.
                RectF rect = new RectF(15, 0, w - 15, h);
                c.drawRoundRect(rect, radius, radius, mPaint);

            } else if (mShape == 4) {
                // Only the top corners are rounded, by 28dp quadratic curves. The bottom edge is
                // square.
                h = mNavEnable ? h : h - mNavHeight;
                Path path = new Path();
                float density = Resources.getSystem().getDisplayMetrics().density;
                int radius = (int) (28 * density);
                path.moveTo(radius, 0);
                path.quadTo(0, 0,
                        0, radius);
                path.lineTo(0, h);
                path.lineTo(w, h);
                path.lineTo(w, radius);
                path.quadTo(w, 0,
                        w - radius, 0);
                path.lineTo(w / 2, 0);
                path.close();
                c.drawPath(path, mPaint);
            } else if (mShape == 5) {
                h = mNavEnable ? h : h - mNavHeight;
                // The oval reaches 40% of the width past each side and is 2h tall, starting at y =
                // 0. The sweep from -180° (the left point) through the top fills a dome whose flat
                // base lies at y = h. For example, with w = 1000 and h = 200, the oval spans x
                // -400..1400 and y 0..400.
                RectF rect = new RectF(-w*4/10, 0, w*14/10, h*2);
                c.drawArc(rect, -180, 180, false, mPaint);
                // Refills the band cut off above with a plain rectangle under the dome's base, in
                // the same paint.
                if (!mNavEnable) {
                    Rect navRect = new Rect(0, h, w, h + mNavHeight);
                    c.drawRect(navRect, mPaint);
                }
            }
        }
    }

    @Override
    public final int getOpacity() {
        // Reported as translucent because both the fill alpha and the strip alpha can vary.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        // Only stored here; draw applies it to mPaint on each pass.
        mAlpha = alpha;
        invalidateSelf();
    }

    public final void setColor(final int color) {
        mColor = color;
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // Reaches only the fill paint; the shape 1 strip drawn with mRectPaint is not filtered.
        mPaint.setColorFilter(colorFilter);
    }

    public final void setIsSetting(boolean isSetting) {
        mIsSettingPage = isSetting;
        invalidateSelf();
    }

    public final void setNavEnable(boolean enable) {
        mNavEnable = enable;
        invalidateSelf();
    }

    public final void setShape(final int shape) {
        mShape = shape;
        invalidateSelf();
    }

    /**
     * Field initializers run before the constructor body, so both flags are false until the
     * constructor or the setters change them.
     */
    private boolean mIsLandscape = false, mIsSettingPage = false;
}
