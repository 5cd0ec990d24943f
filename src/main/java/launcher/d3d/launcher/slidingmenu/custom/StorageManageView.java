/*
 * The sidebar's storage card. It shows free and total space of the data partition as formatted
 * sizes in the sidebar_free_of_total string.
 */
package launcher.d3d.launcher.slidingmenu.custom;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.widget.TextView;

import launcher.d3d.launcher.R;

/**
 * The storage card: free space of the device's storage.
 */
public class StorageManageView extends TextView {

    public StorageManageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateData() {
        Context context = getContext();
        // Read anew on each call, so the text reflects space at that moment.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Free space comes first and total space second in the string's arguments.
        setText(context.getString(R.string.sidebar_free_of_total, Formatter.formatShortFileSize(context, stat.getAvailableBytes()), Formatter.formatShortFileSize(context, stat.getTotalBytes())));
    }
}
