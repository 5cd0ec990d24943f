/*
 * The sidebar's memory card. On each sidebar opening it shows available memory and total memory as
 * formatted sizes in the sidebar_free_of_total string.
 */
package launcher.d3d.launcher.slidingmenu.views;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.widget.TextView;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.util.OsUtil;

/**
 * The memory card: free memory of the total.
 */
public class MemoryStorageCardView extends TextView {

    public MemoryStorageCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onSlidMenuOpened() {
        Context context = getContext();
        // Available memory comes from ActivityManager and total memory from the MemTotal line of
        // /proc/meminfo. The total reads as 0 when that file can't be parsed.
        setText(context.getString(R.string.sidebar_free_of_total, Formatter.formatShortFileSize(context, OsUtil.getAvailMemorytoLong(context)), Formatter.formatShortFileSize(context, OsUtil.getTotalMemorytoLong())));
    }
}
