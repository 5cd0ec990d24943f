/*
 * RecyclerView holder that keeps a reference to its item's icon ImageView.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;

    public IconViewHolder(View view) {
        super(view);
    }
}
