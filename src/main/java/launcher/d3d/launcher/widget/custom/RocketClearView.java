/*
 * Draws a circle partly filled with water whose surface is a wave. onSizeChanged derives the
 * circle, the wave length and the wave height from the smaller side. onDraw then clips to the
 * circle and fills two wave-topped regions: a back one offset by an eighth of a wave length, and a
 * front one over it. setProgress raises or lowers the surface, setWave slides both waves sideways,
 * and each asks for a redraw.
 */
package launcher.d3d.launcher.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

public class RocketClearView extends View {
    private final Paint mPaintWavw;
    private final Path mPathWave;
    private final Path mPathWaveAlpha;
    private final Path mPathCircle;
    /**
     * At 0 the surface sits below the circle and at 1 above it. The default 0.5 lands on the
     * centre: for a 200 px square, 222.67 - 245.33 * 0.5 = 100.
     */
    public float mProgress = 0.5f;
    /**
     * Horizontal shift in pixels added to the start of both waves.
     */
    private float mWave;
    private float mWaveHeight;
    private float mItemWaveLength;
    private float mRadius;

    public RocketClearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RocketClearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWaveHeight = 20F;
        mWave = 0;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mPaintWavw = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintWavw.setStyle(Paint.Style.FILL);
        mPathWave = new Path();
        mPathWaveAlpha = new Path();
        mPathCircle = new Path();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //适配wrap_content，默认宽高为200
        int defaultWidth = 200;
        int defaultHeight = 200;
        int width, height;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // For example, AT_MOST 150 gives 150, AT_MOST 500 gives the 200 default, and EXACTLY 500
        // gives 500.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                width = Math.min(defaultWidth, widthSize);
                break;
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                width = defaultWidth;
                break;
        }
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                height = Math.min(defaultHeight, heightSize);
                break;
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                height = defaultHeight;
                break;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The circle spans 92% of the smaller side, so a 200 by 300 view gets radius 92, a wave
        // length of 552 and a wave height of about 30.67.
        mRadius = (float) (Math.min(w, h) * 0.92 / 2);
        mPathCircle.reset();
        mPathCircle.addCircle(w / 2, h / 2, mRadius, Path.Direction.CW);
        mItemWaveLength = mRadius * 6f;
        mWaveHeight = mRadius / 3f;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save(); //注意save的位置在相对后面所有对圆的操作都起作用 所以通常放到onDraw第一句
        canvas.clipPath(mPathCircle);  //剪切画布为圆
        mPathWave.reset();
        mPathWaveAlpha.reset();  //把绘制路径重置
        float startX = getWidth() / 2 - mRadius - mItemWaveLength + mWave;
        // At progress 0 the baseline is one wave height below the circle's bottom and crests rise
        // only half that height, so no water shows. At 1 the baseline is one wave height above the
        // top, so even the troughs cover the circle.
        mPathWave.moveTo(startX,
                getHeight() / 2 + mRadius + mWaveHeight - ((2 * mWaveHeight + 2 * mRadius) * mProgress));  //移动路径位置，下面开始往哪里画
        // Half a hump's width further right, which puts the back wave a quarter period out of step
        // with the front one.
        float startXAlpha = getWidth() / 2 - mRadius + (mItemWaveLength / 8) - mItemWaveLength + mWave;
        mPathWaveAlpha.moveTo(startXAlpha,
                getHeight() / 2 + mRadius + mWaveHeight - ((2 * mWaveHeight + 2 * mRadius) * mProgress));  //移动路径位置，下面开始往哪里画
        float quarterWaveLength = mItemWaveLength / 4;
        //绘制连续起伏的波浪线
        for (float i = -mItemWaveLength; i < getWidth() + mItemWaveLength; i += mItemWaveLength) {
            mPathWave.rQuadTo(quarterWaveLength / 2, -mWaveHeight, quarterWaveLength,      // 后两个数值为相对位置
                    0);
            mPathWave.rQuadTo(quarterWaveLength / 2, mWaveHeight, quarterWaveLength,
                    0);
            mPathWaveAlpha.rQuadTo(quarterWaveLength / 2, -mWaveHeight, quarterWaveLength,      // 后两个数值为相对位置
                    0);
            mPathWaveAlpha.rQuadTo(quarterWaveLength / 2, mWaveHeight, quarterWaveLength,
                    0);
        }
        // Drops to the bottom corners and closes the path, turning the wave line into a filled
        // region below it; the circle clip trims the rest.
        mPathWave.lineTo(getWidth(), getHeight());
        mPathWave.lineTo(0, getHeight());
        mPathWave.close();
        mPathWaveAlpha.lineTo(getWidth(), getHeight());
        mPathWaveAlpha.lineTo(0, getHeight());
        mPathWaveAlpha.close();
        mPaintWavw.setColor(Color.parseColor("#198ca9"));
        // The back wave is painted first so the front one covers it where they overlap.
        canvas.drawPath(mPathWaveAlpha, mPaintWavw);
        mPaintWavw.setColor(Color.parseColor("#64daf6"));
        canvas.drawPath(mPathWave, mPaintWavw);
        canvas.restore();
    }

    @Keep
    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    @Keep
    public void setWave(float wave) {
        mWave = wave;
        invalidate();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
