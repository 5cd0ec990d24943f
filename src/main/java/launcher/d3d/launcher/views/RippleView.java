/*
 * Draws a translucent circle growing from the centre after each tap, then clears it and calls the
 * OnRippleCompleteListener; the animator's updates feed mRadius, which dispatchDraw paints over
 * the children.
 */
package launcher.d3d.launcher.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A button whose tap spreads a ripple over it; the listener hears of the tap once the ripple has
 * filled the button.
 */
public class RippleView extends RelativeLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRippleCompleteListener mListener;
    private ValueAnimator mAnimator;
    private float mRadius;

    public interface OnRippleCompleteListener {
        void onComplete();
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0x40FFFFFF);
        setWillNotDraw(false);
        setClickable(true);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        // The normal click handling runs at once, even for taps that come while a ripple is still
        // running; only a new ripple and its completion call are skipped for those.
        super.performClick();
        if (mAnimator != null && mAnimator.isRunning()) {
            return true;
        }
        // Half the diagonal reaches the corners from the centre: a 300 × 400 view gives a hypot of
        // 500 and a final radius of 250.
        mAnimator = ValueAnimator.ofFloat(0, (float) Math.hypot(getWidth(), getHeight()) / 2);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resetting the radius hides the circle before the listener runs.
                mRadius = 0;
                invalidate();
                if (mListener != null) {
                    mListener.onComplete();
                }
            }
        });
        mAnimator.start();
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the ripple on top of them.
        super.dispatchDraw(canvas);
        if (mRadius > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mRadius, mPaint);
        }
    }
}
