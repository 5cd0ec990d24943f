/*
 * Holds colours, an edge width in pixels and a length as a fraction of the height. Each draw
 * paints two half-ellipses, one on each side edge, filled with a horizontal gradient from the
 * current colour at the edge to the same colour fully transparent further in. Time since the first
 * draw picks both values: each 4000 ms cycle uses the next colour in turn, and the cycle's
 * progress goes through mAlphaInterpolator to set the paint alpha. Nothing is drawn until
 * onSurfaceChanged gives a width; setters take effect on the next frame.
 */
package launcher.d3d.launcher.liveEffect.rgbLight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.preference.PreferenceManager;

import launcher.d3d.launcher.liveEffect.TrapezoidInterpolator;

import pl.droidsonroids.gif.i;

/**
 * Neon breath light: a glow that swells and fades on the left and right edges, one colour per
 * breath. Colours, edge width and length start from the pref_breath_light_* prefs.
 */
public final class BreathLight extends i {
    private static final int CYCLE_TIME = 4000;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mOval = new RectF();
    private final TrapezoidInterpolator mAlphaInterpolator = new TrapezoidInterpolator(0.5f, 0.6f);
    private int[] mColors;
    private float mEdgeWidth;
    private float mLength;
    private int mWidth;
    private int mHeight;
    private long mStartTime;

    public BreathLight(Context context) {
        this.mColors = i.getPrefBreathLightColors(context);
        this.mEdgeWidth = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_breath_light_width", 32);
        this.mLength = PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_breath_light_length", 0.8f);
        this.mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * A half ellipse bulging mEdgeWidth into the screen, over mLength of its height.
     */
    private void updatePath(boolean isLeft) {
        // Centres the glow vertically; height 2000 and length 0.8 give top 200 and bottom 1800.
        float top = this.mHeight * (1.0f - this.mLength) / 2.0f;
        float bottom = this.mHeight - top;
        this.mPath.reset();
        this.mPath.moveTo(isLeft ? 0 : this.mWidth, top);
        if (isLeft) {
            // The oval is centred on the screen edge, so only its inner half, mEdgeWidth wide,
            // falls on screen.
            this.mOval.set(-this.mEdgeWidth, top, this.mEdgeWidth, bottom);
        } else {
            this.mOval.set(this.mWidth - this.mEdgeWidth, top, this.mWidth + this.mEdgeWidth, bottom);
        }
        // Starting at 270 degrees (the top of the oval), the left side sweeps clockwise and the
        // right side counter-clockwise, so both arcs bulge into the screen and end at the bottom.
        this.mPath.arcTo(this.mOval, 270, isLeft ? 180 : -180);
        this.mPath.close();
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.mWidth <= 0 || this.mColors == null || this.mColors.length == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        // Setting the start on the first draw makes the cycle begin with the first colour at
        // progress 0.
        if (this.mStartTime == 0) {
            this.mStartTime = now;
        }
        long time = now - this.mStartTime;
        // For example, 9000 ms with three colours: 9000 / 4000 = 2 picks the third colour, and
        // progress is 1000 / 4000 = 0.25.
        int color = this.mColors[(int) (time / CYCLE_TIME % this.mColors.length)];
        float progress = time % CYCLE_TIME / (float) CYCLE_TIME;
        // Keeps the RGB and clears only the alpha, so the gradient fades the colour out instead of
        // passing through black.
        int transparent = color & 0x00ffffff;
        // The gradient runs from x = 0 to mEdgeWidth; CLAMP keeps the transparent end past that
        // point.
        this.mPaint.setShader(new LinearGradient(0, 0, this.mEdgeWidth, 0, color, transparent, Shader.TileMode.CLAMP));
        this.mPaint.setAlpha((int) (this.mAlphaInterpolator.getInterpolation(progress) * 255));
        this.updatePath(true);
        canvas.drawPath(this.mPath, this.mPaint);
        // Mirrored for the right edge: the colour sits at mWidth and fades toward mWidth -
        // mEdgeWidth.
        this.mPaint.setShader(new LinearGradient(this.mWidth, 0, this.mWidth - this.mEdgeWidth, 0, color, transparent, Shader.TileMode.CLAMP));
        this.mPaint.setAlpha((int) (this.mAlphaInterpolator.getInterpolation(progress) * 255));
        this.updatePath(false);
        canvas.drawPath(this.mPath, this.mPaint);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
    }

    public void setBreathColors(int[] colors) {
        this.mColors = colors;
    }

    public void setEdgeWidth(int edgeWidth) {
        this.mEdgeWidth = edgeWidth;
    }

    public void setLength(float length) {
        this.mLength = length;
    }
}
