package launcher.d3d.launcher;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stands in for a widget whose app is not ready yet, showing its install progress.
 */
public class PendingAppWidgetHostView extends LauncherAppWidgetHostView {
    private final LauncherAppWidgetInfo mInfo;
    private final TextView mStatus;

    public PendingAppWidgetHostView(final Context context, final LauncherAppWidgetInfo info) {
        super(context);
        mInfo = info;
        setTag(info);
        mStatus = new TextView(context);
        mStatus.setGravity(Gravity.CENTER);
        mStatus.setTextColor(0xFFFFFFFF);
        addView(mStatus, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applyState();
    }

    /** Shows the current install progress of the widget's app. */
    public void applyState() {
        final int progress = Math.max(0, mInfo.installProgress);
        mStatus.setText(getResources().getString(R.string.widget_install_progress, progress));
    }
}
