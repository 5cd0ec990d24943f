/*
 * Renders the owning selection view's theme list as fixed-size cards and keeps exactly one card
 * marked as checked. The items, card size and checked index all live in the owning view and are
 * read again on every bind. A card click moves that index and rebinds only the previously checked
 * card and the newly checked one. The checked card gets a tinted checkbox and the other cards are
 * reset.
 */
package launcher.d3d.launcher.welcomeguide;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;
import launcher.d3d.launcher.databinding.ThemeShapeItemsBinding;

final class ThemeShapeAdapter extends RecyclerView.Adapter<ThemeHolder> {
    final ThemeShapeSelectView themeView;

    @NonNull
    @Override
    public ThemeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The card is inflated with the RecyclerView as parent but not attached, so its layout
        // params follow the parent's type.
        ThemeShapeItemsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(themeView.getContext()), R.layout.theme_shape_items, parent, false);
        ThemeHolder holder = new ThemeHolder(binding.getRoot());
        // The binding is stored on the holder so that a recycled holder can reuse its views
        // without further lookups.
        holder.itemsBinding = binding;
        return holder;
    }

    public ThemeShapeAdapter(ThemeShapeSelectView themeView1) {
        themeView = themeView1;
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeHolder holder, int position) {
        ThemeHolder themeHolder = holder;
        ThemeShapeSelectView themeView2 = themeView;
        ThemeShapeBean item = themeView2.getItems().get(position);
        // Size is forced on every bind because the owner recomputes it after first layout and then
        // calls notifyDataSetChanged.
        ViewGroup.LayoutParams lp = themeHolder.itemView.getLayoutParams();
        lp.width = themeView2.getItemWidth();
        lp.height = themeView2.getItemHeight();
        ThemeShapeItemsBinding itemsBinding = themeHolder.itemsBinding;
        TextView themeTv = itemsBinding.themeTv;
        ImageView themeIv = itemsBinding.themeIv;
        CheckBox checkbox = itemsBinding.checkbox;
        String name = item.themeName, url = item.themePreviewUrl;
        themeTv.setText(name);
        // A non-empty secondThemeName replaces the primary name as the shown label.
        if (!TextUtils.isEmpty(item.secondThemeName)) themeTv.setText(item.secondThemeName);
        // Clearing any pending Glide request first stops an earlier load for a recycled holder
        // from landing in this card.
        Glide.with(themeView2.getContext()).clear(themeIv);
        // A bundled drawable wins over the preview URL; if neither is set, the image is left
        // cleared.
        if (item.themePreviewId != 0) {
            themeIv.setImageResource(item.themePreviewId);
        } else if (!TextUtils.isEmpty(url))
            Glide.with(themeView2.getContext()).load(url).into(themeIv);
        // The checkbox only shows state, so whole-card clicks handled by the root listener are the
        // sole way to change it.
        checkbox.setClickable(false);
        if (themeView2.getItemChecked() == position) {
            checkbox.setChecked(true);
            checkbox.setBackgroundTintList(ColorStateList.valueOf(themeView2.getResources().getColor(R.color.colorPrimary)));
            // With IS_PIE_LAUNCHER set, the primary-color tint from the line above is overwritten
            // with a fixed color.
            if (Utilities.IS_PIE_LAUNCHER)
                checkbox.setBackgroundTintList(ColorStateList.valueOf((-14195973)));
        } else {
            checkbox.setChecked(false);
            // Unchecked rows also clear the tint left from an earlier checked bind.
            themeTv.setTextColor(Color.WHITE);
            checkbox.setBackgroundTintList(null);
        }
        // A new listener is attached per bind, holding the holder rather than the position, so a
        // click reads the card's current position.
        itemsBinding.getRoot().setOnClickListener(new ThemeClickListener(themeHolder));
    }

    @Override
    public int getItemCount() {
        return themeView.getItems().size();
    }

    class ThemeClickListener implements View.OnClickListener {
        private ThemeHolder themeHolder;

        public ThemeClickListener(ThemeHolder themeHolder) {
            this.themeHolder = themeHolder;
        }

        @Override
        public void onClick(View v) {
            final ThemeShapeAdapter themeAdapter = ThemeShapeAdapter.this;
            ThemeShapeSelectView themeView = themeAdapter.themeView;
            // The old index is captured before it is overwritten so that both the old and the new
            // cards can be refreshed.
            int p = themeView.getItemChecked();
            themeAdapter.themeView.setItemChecked(themeHolder.getBindingAdapterPosition());
            themeAdapter.notifyItemChanged(p);
            // If the same card is clicked again, both notifications target one row, which simply
            // rebinds it as checked.
            themeAdapter.notifyItemChanged(themeAdapter.themeView.getItemChecked());
        }
    }
}
