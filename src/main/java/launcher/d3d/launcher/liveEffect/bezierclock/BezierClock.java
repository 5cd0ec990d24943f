/*
 * Draws a six-digit HH:MM:SS clock as stroked cubic Bezier paths in a fixed 2380 by 550 model
 * space. Color, size and position are read from default preferences at construction.
 * onSurfaceChanged supplies the surface size and builds the matrix that maps the model into the
 * placed rectangle, and the setters rebuild that matrix. Each draw reads the current time and
 * passes every ClockDigit its current digit, the next one, and the fraction of the way to it. It
 * then joins all digit points into one Path. After release the object must not be drawn or
 * configured again.
 */
package launcher.d3d.launcher.liveEffect.bezierclock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.preference.PreferenceManager;

import java.util.Calendar;

import pl.droidsonroids.gif.i;

import unnamed.ClockDigit;

public final class BezierClock extends i {
    private final float mAlpha = 1f;
    private final Calendar calendar = Calendar.getInstance();
    private int mClockColor = -1;
    private int mSize;
    private float mPositionX;
    private float mPositionY;
    private Paint mPaint;
    private Matrix mMatrix;
    private Path mPath;
    private int mWidth;
    private int mHeight;
    /**
     * Horizontal model offset added to every x coordinate of each digit; the larger jumps (300 to
     * 800, 1100 to 1600) separate hours, minutes and seconds.
     */
    private final float[] shifts = new float[]{0, 300, 800, 1100, 1600, 1900};
    private final RectF modelRect = new RectF(0, 0, 2380, 550);
    private final RectF realRect = new RectF();
    /**
     * Ordered from hour tens at index 0 to second units at index 5, matching shifts and the
     * updates in draw.
     */
    private ClockDigit[] digits = new ClockDigit[]{
            new ClockDigit(10 * 60 * 60, 5),
            new ClockDigit(60 * 60, 5),
            new ClockDigit(60 * 10, 5),
            new ClockDigit(60, 5),
            new ClockDigit(10, 2),
            new ClockDigit(1, 1),
    };

    public BezierClock(Context context) {
        // Default size 1 maps to 0.75 of the width.
        this.mClockColor = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_live_effect_clock_color", Color.WHITE);
        this.mSize = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_live_effect_clock_size", 1);
        this.mPositionX = PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_live_effect_clock_position_x", 0f);
        this.mPositionY = PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_live_effect_clock_position_y", 0f);
        this.mPaint = new Paint();
        this.mMatrix = new Matrix();
        this.mPath = new Path();

        // The stroke is drawn under the model-to-screen matrix, so 10 is in model units and gets
        // thinner as the clock shrinks.
        this.mPaint.setStrokeWidth(10f);
        this.mPaint.setStyle(Paint.Style.STROKE);
        this.mPaint.setDither(true);
        this.mPaint.setAntiAlias(true);
        this.mPaint.setColor(mClockColor);
    }

    private void updateMatrix() {
        // Does nothing until a surface size is known, so setters called earlier take effect at
        // onSurfaceChanged.
        if (this.mWidth > 0 && this.mHeight > 0) {
            float scale = this.mWidth / this.modelRect.width(), size;
            // Size 0 uses half the width, 1 uses three quarters, and any other value uses the full
            // width.
            if (this.mSize == 0) {
                size = 0.5f;
            } else if (this.mSize == 1) {
                size = 0.75f;
            } else {
                size = 1.0f;
            }
            // Example: width 1080 and size 1 give scale of about 0.454, a rectangle 810 wide and
            // about 187 high; with positionX 0.5, tx = (1080 - 810) * 0.5 = 135. A position of 0
            // puts the clock against the left or top edge and 1 against the right or bottom edge.
            float rectWidth = size * this.mWidth, rectHeight = this.modelRect.height() * scale * size, tx, ty;
            tx = (this.mWidth - rectWidth) * this.mPositionX;
            ty = (this.mHeight - rectHeight) * this.mPositionY;
            this.realRect.set(tx, ty, tx + rectWidth, ty + rectHeight);
            // The target keeps the model's aspect ratio, so CENTER fitting fills it exactly.
            this.mMatrix.setRectToRect(this.modelRect, this.realRect, Matrix.ScaleToFit.CENTER);
        }
    }

    @Override public void draw(Canvas canvas) {
        if (this.mAlpha == 0) {
            return;
        }
        final long t = System.currentTimeMillis();
        this.calendar.setTimeInMillis(t);
        final int ms = this.calendar.get(Calendar.MILLISECOND), ss = this.calendar.get(Calendar.SECOND), S1 = ss % 10, S2 = ss / 10,
                mm = this.calendar.get(Calendar.MINUTE), M1 = mm % 10, M2 = mm / 10,
                hh  = this.calendar.get(Calendar.HOUR_OF_DAY), H1 = hh % 10, H2 = hh / 10;
        this.digits[5].update(ms / 1000f, S1, (S1 + 1) % 10);
        // Second tens advance over a 10 s window and wrap to 0 after 5.
        this.digits[4].update((S1 * 1000 + ms) / 10000f, S2, (S2 + 1) % 6);
        this.digits[3].update((ss * 1000 + ms) / 60000f, M1, (M1 + 1) % 10);
        // Minute tens advance over 10 minutes (600000 ms), using the minute units and seconds
        // already elapsed.
        this.digits[2].update((ss * 1000 + M1 * 60000 + ms) / 600000f, M2, (M2 + 1) % 6);

        int h2;
        float f2;
        // Progress of the hour units through the current hour.
        final float f1 = (ss * 1000 + mm * 60000 + ms) / 3600000f;
        // from 20:00 the hour's tens digit morphs back to 0 over the last four hours of the day
        if (hh >= 20) {
            // Example at 22:30:00: H1 = 2, f2 = (1800000 + 7200000) / 14400000 = 0.625, the hour
            // units head to 3, and the hour tens head from 2 to (2 + 1) % 3 = 0.
            f2 = (ss * 1000 + mm * 60000 + H1 * 3600000 + ms) / 14400000f;
            h2 = (H1 + 1) % 4;
        } else {
            h2 = (H1 + 1) % 10;
            // Example at 13:00:00: f2 = 3 * 3600000 / 36000000 = 0.3, and the tens head from 1 to
            // 2, which is reached at 20:00.
            f2 = (ss * 1000 + mm * 60000 + H1 * 3600000 + ms) / 36000000f;
        }
        this.digits[1].update(f1, H1, h2);
        this.digits[0].update(f2, H2, (H2 + 1) % 3);

        // The path is rebuilt from scratch on every frame from the digit points just updated.
        this.mPath.reset();
        int start, end;
        // Each digit supplies a start point (2 floats) and then four cubic segments of 6 floats
        // each, so 26 floats are read; only the x values are shifted.
        for (int i = 0; i < 6; i++) {
            this.mPath.moveTo(this.shifts[i] + this.digits[i].points[0], this.digits[i].points[1]);
            start = 2;
            for (int n = 0; n < 4; n++) {
                end = start + 6;
                this.mPath.cubicTo(this.shifts[i] + this.digits[i].points[start],
                        this.digits[i].points[start + 1],
                        this.shifts[i] + this.digits[i].points[start + 2],
                        this.digits[i].points[start + 3],
                        this.shifts[i] + this.digits[i].points[start + 4],
                        this.digits[i].points[start + 5]);
                start = end;
            }
        }

        // setMatrix replaces the canvas's current matrix, so the model-to-screen mapping is not
        // stacked on any transform the canvas already has.
        canvas.setMatrix(this.mMatrix);
        // mAlpha is fixed at 1, so this always sets full opacity, 255.
        this.mPaint.setAlpha(Math.min(255, Math.max(0, (int) (this.mAlpha * 255))));
        canvas.drawPath(this.mPath, this.mPaint);
    }

    @Override public final void onPageChange(int currentPageIndex, int pageCount) {

    }

    @Override public void onSurfaceChanged(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
        this.updateMatrix();
    }

    @Override public void onSurfaceCreated() {

    }

    /**
     * Drops the paint, matrix, path and digits, so a later draw or setClockColor would hit null
     * fields.
     */
    @Override public void release() {
        this.mPaint = null;
        this.mMatrix = null;
        this.mPath = null;
        this.digits = null;
    }

    public final void setClockColor(int color) {
        this.mClockColor = color;
        // Takes effect on the next draw.
        this.mPaint.setColor(this.mClockColor);
    }

    public final void setPositionX(float positionX) {
        this.mPositionX = positionX;
        this.updateMatrix();
    }

    public final void setPositionY(float positionY) {
        this.mPositionY = positionY;
        this.updateMatrix();
    }

    public final void setSize(int size) {
        this.mSize = size;
        this.updateMatrix();
    }
}
