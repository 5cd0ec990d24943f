/*
 * Holds the three views of one trail cell: the preview picture, the selection mark and the
 * clickable frame. The adapter reads them through the static getters while binding, and it tags
 * the frame with the cell's position.
 */
package launcher.d3d.launcher.fingerslideanim;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import launcher.d3d.launcher.R;

final class MagicFingerContainerView$Adapter$ViewHolder extends RecyclerView.ViewHolder {
    private final View item;
    private final ImageView ivItem;
    private final ImageView ivSelect;

    public MagicFingerContainerView$Adapter$ViewHolder(final MagicFingerContainerView$Adapter adapter, View itemView) {
        super(itemView);
        this.ivItem = (ImageView) itemView.findViewById(R.id.iv_item);
        this.ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
        this.item = itemView.findViewById(R.id.fl_item);
        View view = this.item;
        // Only the frame gets the adapter as its listener, so the adapter's onClick matches
        // R.id.fl_item and reads the position tag set in onBindViewHolder.
        view.setOnClickListener(adapter);
    }

    public static View getItem(final MagicFingerContainerView$Adapter$ViewHolder viewHolder) {
        return viewHolder.item;
    }

    public static ImageView getIvItem(final MagicFingerContainerView$Adapter$ViewHolder viewHolder) {
        return viewHolder.ivItem;
    }

    public static ImageView getIvSelect(final MagicFingerContainerView$Adapter$ViewHolder viewHolder) {
        return viewHolder.ivSelect;
    }
}
