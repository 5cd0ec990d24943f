package launcher.d3d.launcher;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Hosts a widget on the workspace: a system app widget, or one of the launcher's own widget
 * views added as its only child.
 */
public class LauncherAppWidgetHostView extends AppWidgetHostView {
    private final LayoutInflater mInflater;
    private final Runnable mCheckLongPress = new Runnable() {
        @Override
        public void run() {
            performLongClick();
        }
    };

    public LauncherAppWidgetHostView(final Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected View getErrorView() {
        return mInflater.inflate(R.layout.appwidget_error, this, false);
    }

    /** A long press counts also while a clickable child of the widget holds the touch, until the finger leaves it. */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            postDelayed(mCheckLongPress, ViewConfiguration.getLongPressTimeout());
        } else if (ev.getActionMasked() != MotionEvent.ACTION_MOVE
                || ev.getX() < 0 || ev.getY() < 0 || ev.getX() > getWidth() || ev.getY() > getHeight()) {
            removeCallbacks(mCheckLongPress);
        }
        return super.dispatchTouchEvent(ev);
    }
}
