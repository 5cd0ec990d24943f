/*
 * Attached to a shortcut-style widget's title view to stop long presses from starting on it.
 */
package launcher.d3d.launcher.widget.custom;

import android.view.MotionEvent;
import android.view.View;

class ShortcutTouchListener implements View.OnTouchListener {

    final ShortcutStyleWidgetView widgetView;

    public ShortcutTouchListener(ShortcutStyleWidgetView shortcutStyleWidgetView) {
        this.widgetView = shortcutStyleWidgetView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        //cancel longpress
        widgetView.mWidgetTitleView.cancelLongPress();
        // Consuming every event keeps the view's own touch handling from running.
        return true;
    }
}
