package launcher.d3d.launcher;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Hosts a widget on the workspace: a system app widget, or one of the launcher's own widget
 * views added as its only child.
 */
public class LauncherAppWidgetHostView extends AppWidgetHostView {
    private final LayoutInflater mInflater;

    public LauncherAppWidgetHostView(final Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected View getErrorView() {
        return mInflater.inflate(R.layout.appwidget_error, this, false);
    }
}
