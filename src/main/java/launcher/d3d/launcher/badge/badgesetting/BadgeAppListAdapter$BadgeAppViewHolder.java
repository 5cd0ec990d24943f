/*
 * Holds the views of one badge_item row; its fields are filled by
 * BadgeAppListAdapter.onCreateViewHolder after inflation, not by this constructor.
 */
package launcher.d3d.launcher.badge.badgesetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BadgeAppListAdapter$BadgeAppViewHolder extends RecyclerView.ViewHolder {
    ImageView mAppIcon;
    TextView mAppName;
    ImageView mPrimeIcon;
    CheckBox mCheckBox;
    View mLine;
    ImageView mToMoreIcon;

    public BadgeAppListAdapter$BadgeAppViewHolder(View view) {
        super(view);
    }
}
