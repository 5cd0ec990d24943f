/*
 * Draws a circular progress indicator with three layers: a backdrop, a round-capped arc whose
 * sweep angle is the progress, and a centered percentage label. The backdrop is a translucent
 * filled circle, or a themed drawable under two theme packages. onSizeChanged computes the center,
 * radius, arc rectangle and drawable bounds that onDraw reads, so drawing before the first size
 * change uses zero geometry. setCurrentValue stores the angle and invalidates. The ValueAnimator
 * built in the constructor feeds it linearly from 0 to 270 degrees.
 */
package launcher.d3d.launcher.widget.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.theme.LauncherThemeUtil;

public class LoadingCircle extends View {
    /**
     * 圆心坐标
     */
    private float mCx, mCy;
    /**
     * 当前的绘制角度
     */

    private float msweepAngle = 0;
    /**
     * 线所在的矩形区域
     */
    private final RectF mArcRect = new RectF();
    /**
     * 线的宽度
     */
    private float mStrokeWidth = 10;
    private final int mCircleBgColor = 0x80ffffff;
    private final int mTextColor = 0xff000000;
    private final Paint mPaint;
    private final ValueAnimator mValueAnimator;

    private float textOffset = 0;
    private float textSize = 20;
    private float circleRadius = 0;

    private final Context mContext;

    private final Drawable mThemeBackground;
    private final Rect mThmeBgRect = new Rect();

    public LoadingCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);//设置抗锯齿
        mPaint.setDither(true);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Half the dimension times three gives 1.5 times the resource value, e.g. 10 px becomes 15
        // px.
        mStrokeWidth = getResources().getDimension(R.dimen.clear_strokeWidth)/2f*3;
        textSize = getResources().getDimension(R.dimen.clear_textSize);
        mPaint.setTextSize(textSize);
        // The paint keeps the full size; the halved value only lowers the label's baseline below
        // the center in onDraw.
        textSize/=2f;

        // At the end value of 270 degrees the label reads 270*10/36 = 75%.
        mValueAnimator = ValueAnimator.ofFloat(0, 270);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float mCurrentValue = (float) animation.getAnimatedValue();
                setCurrentValue(mCurrentValue);
            }
        });
        /*
          效果为匀速， 如果不设置则为默认的先加速再减速的效果
         */
        mValueAnimator.setInterpolator(new LinearInterpolator());

        // The two matched theme packages swap the plain circle for a base icon drawable and thin
        // the arc to 80%, e.g. 15 px becomes 12 px.
        String currentTpkName = LauncherThemeUtil.getThemePackageName(getContext());
        if("launcher.d3d.launcher.galaxy".equals(currentTpkName)){
            mThemeBackground = getResources().getDrawable(R.drawable.galaxy_base_icon);
            mStrokeWidth*=0.8f;
        }else if("launcher.d3d.launcher.3dLive".equals(currentTpkName)){
            mThemeBackground = getResources().getDrawable(R.drawable.d3d_base_icon);
            mStrokeWidth*=0.8f;
        }else {
            // Null selects the translucent circle in onDraw and the arc rectangle without the
            // extra 8 px inset in onSizeChanged.
            mThemeBackground = null;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Paint paint = mPaint;
        if(mThemeBackground == null) {
            /**
             * 绘制背景圆形
             */
            paint.setColor(mCircleBgColor);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawCircle(mCx, mCy,circleRadius, paint);
        }else{
            mThemeBackground.draw(canvas);
        }
        /**
         * 绘制圆弧
         */
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mStrokeWidth);
        // The colour is picked from the sweep angle in three bands: 280 and above, 180 up to 280,
        // and below 180. For example, 200 degrees takes the middle colour.
        if(msweepAngle>=280){
            paint.setColor(0xffff7366);
        }else if(msweepAngle>=180){
            paint.setColor(0xffffa800);
        }else{
            paint.setColor(0xff31bf00);
        }
        // A start angle of -90 begins the arc at the top and sweeps clockwise; useCenter false
        // draws an open arc rather than a wedge.
        canvas.drawArc(mArcRect, -90, msweepAngle, false, mPaint);//绘制幅度

        /**
         * 绘制文字
         */
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Resetting the width keeps the arc's thick stroke from fattening the glyphs under
        // FILL_AND_STROKE.
        paint.setStrokeWidth(0);

        StringBuilder sb = new StringBuilder();
        // The cast applies before the multiply, so the angle is truncated, then scaled so 360 maps
        // to 100, e.g. 135.7 gives 135*10/36 = 37.
        sb.append((int)msweepAngle*10/36);
        sb.append("%");
        // Half the text width is subtracted from mCx below to center the label horizontally.
        textOffset = paint.measureText(sb.toString())/2;
        paint.setColor(mTextColor);
        canvas.drawText(sb.toString(), mCx-textOffset, mCy+textSize-mContext.getResources().getDimensionPixelOffset(R.dimen.widget_row_divider)/2, paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the left padding is subtracted, e.g. 200x160 with padding 10 gives a radius of 70.
        circleRadius = Math.min(w/2,h/2)-getPaddingLeft();
        mCx = getMeasuredWidth() / 2;
        mCy = getMeasuredHeight() / 2;
        float strokeSize = mStrokeWidth;
        Drawable background = mThemeBackground;
        if(background!=null){
            // Both branches inset the arc by half the stroke so the stroke is not clipped at the
            // bounds; the themed branch adds 8 px per side to sit inside the drawable.
            mArcRect.set(strokeSize/2 + getPaddingLeft()+ 8,
                    strokeSize/2 + getPaddingTop()+ 8,
                    w - getPaddingRight() - strokeSize/2- 8,
                    h - getPaddingBottom() - strokeSize/2- 8);
        }else{
            mArcRect.set(strokeSize/2 + getPaddingLeft(),
                    strokeSize/2 + getPaddingTop(),
                    w - getPaddingRight() -strokeSize/2,
                    h - getPaddingBottom() - strokeSize/2);
        }

        int l = getPaddingLeft();
        int t = getPaddingTop();
        int r = w - getPaddingRight();
        int b = h - getPaddingBottom();
        Rect thmeBgRect = mThmeBgRect;
        // This is the content box inside the padding; the themed drawable must get it as its
        // bounds, because onDraw draws the drawable without setting any.
        thmeBgRect.set(l, t, r, b);
        if (background != null) {
            // Update the bounds of the theme background.
            background.setBounds(thmeBgRect);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Takes the progress in degrees; each call schedules a redraw.
     */
    public final void setCurrentValue(float msweepAngle) {
        this.msweepAngle = msweepAngle;
        invalidate();
    }
}
