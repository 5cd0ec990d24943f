/*
 * Touch events add each cell whose centre lies within a radius of the finger, in the order
 * reached, and the finished sequence goes to the listener when the finger lifts. onDraw then
 * paints every dot, enlarging joined ones, a line between each consecutive pair, and a trailing
 * line to the finger while dragging. The view stays square by using the measured width as its
 * height.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A 3 x 3 grid of dots joined by dragging. The drawn pattern is the cells in the order joined,
 * each as its index 0-8 (rows first), for example "0124".
 */
public class PatternLockView extends View {
    public interface OnPatternListener {
        void onPatternDetected(String pattern);
    }

    public OnPatternListener listener;
    public final ArrayList<Integer> cells = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 marks no finger down; onDraw skips the trailing line then.
     */
    public float touchX = -1, touchY = -1;

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff3f51b5);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 6);
    }

    public void clearPattern() {
        cells.clear();
        touchX = touchY = -1;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    private float centerX(int cell) {
        // Columns sit at 1/6, 3/6 and 5/6 of the width; cell 5 is column 2, so its x is 5/6 of the
        // width.
        return getWidth() * (cell % 3 * 2 + 1) / 6f;
    }

    private float centerY(int cell) {
        return getHeight() * (cell / 3 * 2 + 1) / 6f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clearPattern();
        }
        touchX = event.getX();
        touchY = event.getY();
        // Hit radius is an eighth of the width: at 240 px wide, 30 px around centres 80 px apart.
        float radius = getWidth() / 8f;
        for (int cell = 0; cell < 9; cell++) {
            // contains keeps each cell to one entry, so revisiting a dot adds nothing.
            if (!cells.contains(cell) && Math.hypot(touchX - centerX(cell), touchY - centerY(cell)) < radius) {
                cells.add(cell);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchX = touchY = -1;
            // A touch that hit no dot reports nothing.
            if (!cells.isEmpty() && listener != null) {
                StringBuilder pattern = new StringBuilder();
                for (int cell : cells) {
                    pattern.append(cell);
                }
                listener.onPatternDetected(pattern.toString());
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dots have radius width/24, joined ones 1.5 times that.
        float dot = getWidth() / 24f;
        for (int cell = 0; cell < 9; cell++) {
            canvas.drawCircle(centerX(cell), centerY(cell), cells.contains(cell) ? dot * 1.5f : dot, paint);
        }
        for (int i = 1; i < cells.size(); i++) {
            canvas.drawLine(centerX(cells.get(i - 1)), centerY(cells.get(i - 1)), centerX(cells.get(i)), centerY(cells.get(i)), paint);
        }
        if (!cells.isEmpty() && touchX >= 0) {
            int last = cells.get(cells.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
    }
}
