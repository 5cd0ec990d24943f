// Stands in for the Switch view of the unserved "com.material.widget" UI library.
package com.material.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import unnamed.OnCheckedChangeListener;

/**
 * A two-state switch drawn as a track and a thumb; a tap toggles it and tells the listener. The
 * thumb slides when frameRunnable (the library's frame step) is set, else it jumps.
 */
public class Switch extends View {
    public static int defaultStyle;
    public boolean checked;
    /** Thumb position from 0 (off) to 1 (on). */
    public float thumbPosition;
    public float startPosition;
    public long startTime;
    public int animDuration = 200;
    public Interpolator interpolator = new DecelerateInterpolator();
    public boolean running;
    public Runnable frameRunnable;
    public OnCheckedChangeListener onCheckedChangeListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameRunnable = new unnamed.DispatchRunnable2(this, 23);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!checked);
            }
        });
    }

    /** Sets the state without telling the listener. */
    public void setCheckedImmediately(boolean checked) {
        this.checked = checked;
        stopAnimation();
    }

    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        if (frameRunnable != null && getHandler() != null) {
            startTime = SystemClock.uptimeMillis();
            startPosition = thumbPosition;
            running = true;
            getHandler().postAtTime(frameRunnable, startTime + 16L);
        } else {
            stopAnimation();
        }
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public void stopAnimation() {
        running = false;
        thumbPosition = checked ? 1.0f : 0.0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        float r = h / 2;
        mPaint.setColor(thumbPosition > 0.5f ? 0xFF80CBC4 : 0xFFBDBDBD);
        canvas.drawRoundRect(0, h / 4, w, h * 3 / 4, r / 2, r / 2, mPaint);
        mPaint.setColor(thumbPosition > 0.5f ? 0xFF009688 : 0xFF9E9E9E);
        canvas.drawCircle(r + (w - 2 * r) * thumbPosition, r, r * 0.8f, mPaint);
    }
}
