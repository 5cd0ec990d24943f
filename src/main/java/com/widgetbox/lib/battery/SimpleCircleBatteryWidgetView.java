package com.widgetbox.lib.battery;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import unnamed.ReceiverUtilsKt;

/**
 * Battery level as a ring with the percentage in its middle. In the sidebar the text follows the
 * sidebar's size, up to maxTextSize.
 */
public class SimpleCircleBatteryWidgetView extends View {
    /** Largest text size of the percentage, in px. */
    public static float maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
            Resources.getSystem().getDisplayMetrics());

    public boolean inSidebar;
    private int level;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public SimpleCircleBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the battery level from the last BATTERY_CHANGED broadcast and redraws; level is the
     * value kept when there is no such broadcast.
     */
    public void refreshView(int level) {
        Intent battery = ReceiverUtilsKt.getStickyIntent(Intent.ACTION_BATTERY_CHANGED, getContext(), null, 4);
        if (battery != null) {
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            level = scale > 0 ? battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale : level;
        }
        this.level = level;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 12f;
        ring.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x33000000);
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(level <= 20 ? Color.RED : 0xff31bf00);
        canvas.drawArc(ring, -90, level * 3.6f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(inSidebar ? Color.BLACK : Color.WHITE);
        paint.setTextSize(Math.min(getHeight() / 4f, maxTextSize));
        String text = level + "%";
        canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
