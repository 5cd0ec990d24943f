/*
 * Reads its settings from the default SharedPreferences and keeps three derived objects in step
 * with them. updatePaint sets the paint style and dash effect from the border type and width.
 * updatePath builds the border from the size, radii and notch. updateShader builds the sweep
 * gradient from the colours and size. onSurfaceChanged must run before anything is drawn, because
 * the path and the shader need the size; each setter rebuilds only what depends on its value. draw
 * only turns the shader by elapsed time and draws the stored path.
 */
package launcher.d3d.launcher.liveEffect.rgbLight;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.preference.PreferenceManager;

import pl.droidsonroids.gif.i;

/**
 * Marquee edge light: a sweep gradient turning along a rounded border, with an optional notch at
 * the top. Border type 0 is a solid line, the others stamp a small shape along the border. The
 * settings start from the pref_marquee_* prefs and change through the setters.
 */
public final class RGBLight extends i {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mOval = new RectF();
    private final Matrix mShaderMatrix = new Matrix();
    /**
     * Null until a size and at least two colours are known; draw skips every frame while it is
     * null.
     */
    private SweepGradient mShader;
    private int mWidth;
    private int mHeight;
    /**
     * 0 means the cycle has not started; draw sets it on the first frame and setCycleTime clears
     * it.
     */
    private long mStartTime;

    private int[] mColors;
    private int mCycleTime;
    private int mBorderType;
    private int mBorderWidth;
    private int mTopRadius;
    private int mBottomRadius;
    private boolean mEnableNotch;
    private int mNotchTopWidth;
    private int mNotchBottomWidth;
    private int mNotchHeight;
    private int mNotchTopRadius;
    private int mNotchBottomRadius;

    public RGBLight(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.mColors = i.getPrefMarqueeColors(context);
        this.mBorderType = prefs.getInt("pref_marquee_border_type", 0);
        this.mBorderWidth = prefs.getInt("pref_marquee_border_width", 10);
        this.mTopRadius = prefs.getInt("pref_marquee_top_radius", 30);
        this.mBottomRadius = prefs.getInt("pref_marquee_bottom_radius", 30);
        this.mCycleTime = prefs.getInt("pref_marquee_cycle_time", 2500);
        this.mEnableNotch = prefs.getBoolean("pref_marquee_notch_enable", false);
        this.mNotchTopWidth = prefs.getInt("pref_marquee_notch_top_width", 300);
        this.mNotchBottomWidth = prefs.getInt("pref_marquee_notch_bottom_width", 300);
        this.mNotchHeight = prefs.getInt("pref_marquee_notch_height", 100);
        this.mNotchTopRadius = prefs.getInt("pref_marquee_notch_top_radius", 50);
        this.mNotchBottomRadius = prefs.getInt("pref_marquee_notch_bottom_radius", 50);
        this.updatePaint();
    }

    private void updatePaint() {
        int width = this.mBorderWidth;
        Path shape = new Path();
        // Each case from 1 to 7 builds one stamp shape centred on the origin and scaled by the
        // border width. Type 0 leaves the shape empty and is drawn as a plain stroke further down.
        switch (this.mBorderType) {
            case 1:
                shape.addCircle(0, 0, width / 2.0f, Path.Direction.CW);
                break;
            case 2:
                shape.moveTo(0, width * 0.4f);
                shape.cubicTo(-width * 0.7f, -width * 0.1f, -width * 0.3f, -width * 0.6f, 0, -width * 0.2f);
                shape.cubicTo(width * 0.3f, -width * 0.6f, width * 0.7f, -width * 0.1f, 0, width * 0.4f);
                shape.close();
                break;
            case 3:
                shape.moveTo(0, -width / 2.0f);
                shape.lineTo(width / 2.0f, width / 2.0f);
                shape.lineTo(-width / 2.0f, width / 2.0f);
                shape.close();
                break;
            case 4:
                shape.addRect(-width * 0.4f, -width * 0.4f, width * 0.4f, width * 0.4f, Path.Direction.CW);
                break;
            case 5:
                shape.moveTo(0, -width / 2.0f);
                shape.lineTo(width / 2.0f, 0);
                shape.lineTo(0, width / 2.0f);
                shape.lineTo(-width / 2.0f, 0);
                shape.close();
                break;
            case 6:
                shape.addRect(-width * 0.8f, -width / 6.0f, width * 0.8f, width / 6.0f, Path.Direction.CW);
                break;
            case 7:
                shape.addRect(-width / 2.0f, -width / 8.0f, width / 2.0f, width / 8.0f, Path.Direction.CW);
                // Two crossing bars, each a quarter of the width thick.
                shape.addRect(-width / 8.0f, -width / 2.0f, width / 8.0f, width / 2.0f, Path.Direction.CW);
                break;
        }
        if (this.mBorderType == 0) {
            this.mPaint.setStyle(Paint.Style.STROKE);
            // The stroke is centred on the path, and updatePath insets the path by half this
            // width, so the full line stays on screen.
            this.mPaint.setStrokeWidth(width);
            // Cleared so that switching back to type 0 does not keep the stamp effect of an
            // earlier type.
            this.mPaint.setPathEffect(null);
        } else {
            this.mPaint.setStyle(Paint.Style.FILL);
            // Stamps the shape every 2.5 border widths along the path and rotates it to follow the
            // border; width 10 places a stamp every 25 px.
            this.mPaint.setPathEffect(new PathDashPathEffect(shape, 2.5f * width, 0, PathDashPathEffect.Style.ROTATE));
        }
    }

    /**
     * The border path, inset by half the border width; the notch narrows from its top width to
     * its bottom width.
     */
    private void updatePath() {
        // Before onSurfaceChanged there is no size; setters called that early only store their
        // values.
        if (this.mWidth <= 0 || this.mHeight <= 0) {
            return;
        }
        Path path = this.mPath;
        path.reset();
        // Integer half of the border width, so width 11 insets by 5.
        int half = this.mBorderWidth / 2;
        float left = half;
        float top = half;
        float right = this.mWidth - half;
        float bottom = this.mHeight - half;
        path.moveTo(left + this.mTopRadius, top);
        if (this.mEnableNotch) {
            // Caps the notch so that it and both of its shoulder curves fit between the top
            // corners. For width 1080, border 10, corner radius 30 and notch radius 50, the cap is
            // 1080 - 10 - 160 = 910, so a 300 px notch is kept.
            int notchTopWidth = Math.min(this.mNotchTopWidth, this.mWidth - this.mBorderWidth - (this.mTopRadius + this.mNotchTopRadius) * 2);
            // The bottom of the notch is never wider than its top.
            int notchBottomWidth = Math.min(this.mNotchBottomWidth, notchTopWidth);
            // Centres the notch; a 300 px notch on a 1080 px width spans 390 to 690.
            float notchLeft = (this.mWidth - notchTopWidth) / 2.0f;
            float notchRight = notchLeft + notchTopWidth;
            // Each side slants in by half the width difference; a top of 300 and a bottom of 200
            // give 50.
            float inset = (notchTopWidth - notchBottomWidth) / 2.0f;
            // The bottom corners are capped at half the bottom width so that the two curves cannot
            // cross.
            float bottomRadius = Math.min(this.mNotchBottomRadius, notchBottomWidth / 2.0f);
            float notchBottom = top + this.mNotchHeight;
            path.lineTo(notchLeft - this.mNotchTopRadius, top);
            // Each side curves down to half the notch height, then rounds into the notch floor,
            // with the inset applied at both steps.
            path.quadTo(notchLeft + inset, top, notchLeft + inset, top + this.mNotchHeight / 2.0f);
            path.quadTo(notchLeft + inset, notchBottom, notchLeft + inset + bottomRadius, notchBottom);
            path.lineTo(notchRight - inset - bottomRadius, notchBottom);
            path.quadTo(notchRight - inset, notchBottom, notchRight - inset, top + this.mNotchHeight / 2.0f);
            path.quadTo(notchRight - inset, top, notchRight + this.mNotchTopRadius, top);
        }
        path.lineTo(right - this.mTopRadius, top);
        this.mOval.set(right - this.mTopRadius * 2.0f, top, right, top + this.mTopRadius * 2.0f);
        // Each arcTo first draws a line to the arc's start, then sweeps 90 degrees clockwise
        // around a corner: top right here, then bottom right, bottom left and top left.
        path.arcTo(this.mOval, 270, 90);
        path.lineTo(right, bottom - this.mBottomRadius);
        this.mOval.set(right - this.mBottomRadius * 2.0f, bottom - this.mBottomRadius * 2.0f, right, bottom);
        path.arcTo(this.mOval, 0, 90);
        path.lineTo(left + this.mBottomRadius, bottom);
        this.mOval.set(left, bottom - this.mBottomRadius * 2.0f, left + this.mBottomRadius * 2.0f, bottom);
        path.arcTo(this.mOval, 90, 90);
        path.lineTo(left, top + this.mTopRadius);
        this.mOval.set(left, top, left + this.mTopRadius * 2.0f, top + this.mTopRadius * 2.0f);
        path.arcTo(this.mOval, 180, 90);
        path.close();
    }

    private void updateShader() {
        // A SweepGradient needs at least two colours; with fewer, the previous shader, or none,
        // stays in place.
        if (this.mWidth > 0 && this.mColors != null && this.mColors.length > 1) {
            this.mShader = new SweepGradient(this.mWidth / 2.0f, this.mHeight / 2.0f, this.mColors, null);
            this.mPaint.setShader(this.mShader);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.mShader == null) {
            return;
        }
        // The gradient turns once per cycle; a cycle time of 0 keeps it still.
        float angle = 0;
        if (this.mCycleTime > 0) {
            long now = System.currentTimeMillis();
            if (this.mStartTime == 0) {
                this.mStartTime = now;
            }
            // For example, with a 2500 ms cycle and 3000 ms elapsed, the gradient is 500 ms into
            // its cycle, which gives 72 degrees.
            angle = (now - this.mStartTime) % this.mCycleTime * 360.0f / this.mCycleTime;
        }
        this.mShaderMatrix.setRotate(angle, this.mWidth / 2.0f, this.mHeight / 2.0f);
        // Changing only the local matrix each frame turns the gradient without building a new
        // shader.
        this.mShader.setLocalMatrix(this.mShaderMatrix);
        canvas.drawPath(this.mPath, this.mPaint);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
        // The path and the shader both depend on the new size, so both are rebuilt here.
        this.updatePath();
        this.updateShader();
    }

    public void setRGBLightColors(int[] colors) {
        this.mColors = colors;
        // Takes effect without a size change; with fewer than two colours the old gradient stays.
        this.updateShader();
    }

    public void setBorderWidthAndType(int borderWidth, int borderType) {
        this.mBorderWidth = borderWidth;
        this.mBorderType = borderType;
        // The border width feeds both the stroke or stamp size and the path inset, so both are
        // rebuilt.
        this.updatePaint();
        this.updatePath();
    }

    public void setCycleTime(int cycleTime) {
        this.mCycleTime = cycleTime;
        // Clearing the start makes the new cycle begin at angle 0 on the next frame.
        this.mStartTime = 0;
    }

    public void setTopRadius(int topRadius) {
        this.mTopRadius = topRadius;
        // The radius changes only the path; the paint and the shader stay as they are.
        this.updatePath();
    }

    public void setBottomRadius(int bottomRadius) {
        this.mBottomRadius = bottomRadius;
        this.updatePath();
    }

    /**
     * The notch setters take whether to rebuild the border now.
     */
    public void setEnableNotch(boolean enableNotch, boolean update) {
        // Passing false lets several notch values be stored before one rebuild. Until a call
        // passes true, or another rebuild runs, the path keeps its old shape.
        this.mEnableNotch = enableNotch;
        if (update) {
            this.updatePath();
        }
    }

    public void setNotchTopWidth(int notchTopWidth, boolean update) {
        this.mNotchTopWidth = notchTopWidth;
        if (update) {
            this.updatePath();
        }
    }

    public void setNotchBottomWidth(int notchBottomWidth, boolean update) {
        this.mNotchBottomWidth = notchBottomWidth;
        if (update) {
            this.updatePath();
        }
    }

    public void setNotchHeight(int notchHeight, boolean update) {
        this.mNotchHeight = notchHeight;
        if (update) {
            this.updatePath();
        }
    }

    public void setNotchTopRadius(int notchTopRadius, boolean update) {
        this.mNotchTopRadius = notchTopRadius;
        if (update) {
            this.updatePath();
        }
    }

    public void setNotchBottomRadius(int notchBottomRadius, boolean update) {
        this.mNotchBottomRadius = notchBottomRadius;
        if (update) {
            this.updatePath();
        }
    }
}
