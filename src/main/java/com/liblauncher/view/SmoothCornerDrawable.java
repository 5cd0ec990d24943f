/*
 * The setters change the paint colour or the radius and request a redraw. draw rebuilds the path
 * from the current bounds on every call through OsUtil.setSmoothRoundPath, so a change of bounds
 * needs no extra step. Alpha and colour filter go straight to the paint, and the drawable always
 * reports itself as translucent.
 */
package com.liblauncher.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import launcher.d3d.launcher.util.OsUtil;

/**
 * A filled rectangle with smoothly rounded corners.
 */
public class SmoothCornerDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mCornerRadius;

    public void setFillColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    public void setCornerRadius(float radius) {
        mCornerRadius = radius;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // The radius is cut to an int, so 12.8 draws as 12.
        OsUtil.setSmoothRoundPath(mPath, new RectF(getBounds()), (int) mCornerRadius, 0.6f);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
