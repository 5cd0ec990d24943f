/*
 * Handles a view click according to the mode fixed at construction: mode 1 opens a calendar
 * activity found through the package manager, and mode 0 runs a handler with no body.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import launcher.d3d.launcher.benchmark.BenchmarkTestPreference;
import launcher.d3d.launcher.util.OsUtil;
import launcher.d3d.launcher.widget.custom.CalendarRemain3dWidgetView;

public final class ClickDispatcher implements View.OnClickListener {
    public final int mode;
    public ClickDispatcher(final BenchmarkTestPreference preference) {
        super();
        // The preference argument is not kept; this constructor only selects mode 0.
        this.mode = 0;
    }
    @Override
    public final void onClick(final View view) {
        // Modes other than 0 and 1 drop the click.
        switch (this.mode) {
            case 0:
                handlePrimary(view);
                break;
            case 1:
                handleSecondary(view);
                break;
            default:
                break;
        }
    }

    private void handlePrimary(final View view) {}
    private void handleSecondary(final View view) {
        int color;
        color = CalendarRemain3dWidgetView.DEFAULT_COLOR;
        // A tap on the days left in the year opens the calendar app, when there is one.
        final Intent intent = OsUtil.getCalenderIntent(view.getContext().getPackageManager());
        if (intent != null) {
            view.getContext().startActivity(intent);
        }
    }

    /**
     * Any int is accepted, and the mode cannot change after construction.
     */
    public ClickDispatcher(final int mode) {
        this.mode = mode;
    }
}
