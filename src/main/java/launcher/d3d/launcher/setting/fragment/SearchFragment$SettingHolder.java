/*
 * Wraps one setting row for a RecyclerView; the constructor leaves the icon, title and summary
 * views null until they are assigned.
 */
package launcher.d3d.launcher.setting.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

final class SearchFragment$SettingHolder
extends RecyclerView.ViewHolder {
    ImageView iconIv;
    TextView summaryTv;
    TextView titleTv;

    public SearchFragment$SettingHolder(View view) {
        super(view);
    }
}
