/*
 * Holds one theme card's inflated binding, so the adapter can reach the card's text, image and
 * checkbox when rebinding.
 */
package launcher.d3d.launcher.welcomeguide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import launcher.d3d.launcher.databinding.ThemeShapeItemsBinding;

final class ThemeHolder extends RecyclerView.ViewHolder {
    ThemeShapeItemsBinding itemsBinding;

    public ThemeHolder(View itemView) {
        super(itemView);
    }
}
