/*
 * Declares a FrameLayout that draws exactly as its parent does, accepts inset updates without
 * acting on them, and holds an empty listener interface.
 */
package launcher.d3d.launcher.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import launcher.d3d.launcher.Insettable;

public class RippleBGLayout extends FrameLayout implements Insettable {
    /**
     * Read by RippleCountdownTimer in both of its callbacks.
     */
    public static final int defaultCountdown = 0;

    public RippleBGLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleBGLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public final void setInsets(Rect insets) {
    }

    public interface RippleListener {
    }
}
