/*
 * Backs a RecyclerView list of choices, each row showing an image, a label, an optional caption
 * and a check mark on the row whose value equals the adapter's current value. Binding stores each
 * row's position in its clickable frame's tag, and the adapter itself is that frame's click
 * listener. A click looks up the item by that tag and asks the registered listener. Only when the
 * listener returns true does the adapter take the clicked value as its own and redraw every row.
 * setValue changes the selection from outside without a click.
 */
package launcher.d3d.launcher.liveEffect;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.d3d.launcher.R;

public final class PictureEffectSettingAdapter extends RecyclerView.Adapter<PictureEffectSettingAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Immutable row data; the first constructor makes a plain image row with no caption, the
     * second a row with the fixed ic_screen_n image and a visible caption.
     */
    public final static class Item {
        private final int imageID;
        private final String text, value, customText;
        private final boolean showerCustomText;

        public Item(int imageID, String text, String value) {
            this.customText = "";
            this.imageID = imageID;
            this.text = text;
            this.value = value;
            this.showerCustomText = false;
        }

        public Item(String text, String value, String customText) {
            imageID = R.drawable.ic_screen_n;
            this.text = text;
            this.value = value;
            this.showerCustomText = true;
            this.customText = customText;
        }

        public String getCustomText() {
            return this.customText;
        }

        public int getImageID() {
            return this.imageID;
        }

        public String getText() {
            return this.text;
        }

        public String getValue() {
            return this.value;
        }

        public boolean isShowerCustomText() {
            return this.showerCustomText;
        }
    }

    public interface OnItemClickListener {
        boolean onItemClick(String value);
    }

    /**
     * Caches the row's views and the image size from the inflated layout, so a recycled row that
     * was resized for the "more" entry can be restored.
     */
    final static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivItem, ivSelect;
        private final TextView tvCustom, tvItem;
        private final View item;
        private final int ivItemWidth, ivItemHeight;
        public ViewHolder(PictureEffectSettingAdapter adapter, View itemView) {
            super(itemView);
            this.ivItem = (ImageView) itemView.findViewById(R.id.iv_item);
            this.ivItemWidth = this.ivItem.getLayoutParams().width;
            this.ivItemHeight = this.ivItem.getLayoutParams().height;
            this.ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
            this.tvItem = (TextView) itemView.findViewById(R.id.tv_item);
            this.item = itemView.findViewById(R.id.fl_item);
            this.tvCustom = itemView.findViewById(R.id.text_custom);
            // Every row shares the adapter as click listener, and onClick tells rows apart by the
            // tag set in onBindViewHolder.
            this.item.setOnClickListener(adapter);
        }
    }

    private final ArrayList<Item> mItems;
    private OnItemClickListener mListener;
    /**
     * Currently selected value, compared with TextUtils.equals, so a null value matches only an
     * item whose value is also null.
     */
    private String mValue;

    /**
     * Keeps the given list reference itself, so the list must stay non-null and its size is read
     * on every getItemCount call.
     */
    public PictureEffectSettingAdapter(String value, ArrayList<Item> list) {
        this.mItems = list;
        this.mValue = value;
    }

    @Override
    public final int getItemCount() {
        return this.mItems.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Item item = this.mItems.get(position);
        viewHolder.ivItem.setImageResource(item.getImageID());
        // The entry whose label equals the more_string resource is drawn as a larger bare icon
        // with no label and never shows the check mark.
        if (TextUtils.equals(item.getText(), viewHolder.item.getContext().getResources().getString(R.string.more_string))) {
            ViewGroup.LayoutParams layoutParams = viewHolder.ivItem.getLayoutParams();
            // The 50 is in dp: on a screen with density 3 it gives 150 px.
            layoutParams.width = (int) (Resources.getSystem().getDisplayMetrics().density*50);
            layoutParams.height = (int) (Resources.getSystem().getDisplayMetrics().density*50);

            viewHolder.tvItem.setText("");
            viewHolder.ivSelect.setVisibility(View.GONE);
        } else {
            // Rows are recycled, so the size captured when the holder was created must be written
            // back or a former "more" row would stay enlarged.
            ViewGroup.LayoutParams layoutParams = viewHolder.ivItem.getLayoutParams();
            layoutParams.width = viewHolder.ivItemWidth;
            layoutParams.height = viewHolder.ivItemHeight;
            viewHolder.ivItem.setLayoutParams(layoutParams);
            viewHolder.tvItem.setText(item.getText());
            if (TextUtils.equals(this.mValue, item.getValue())) {
                viewHolder.ivSelect.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivSelect.setVisibility(View.GONE);
            }
        }
        if (item.isShowerCustomText()) {
            viewHolder.tvCustom.setVisibility(View.VISIBLE);
            viewHolder.tvCustom.setText(item.getCustomText());
        } else {
            viewHolder.tvCustom.setVisibility(View.GONE);
        }
        // Set on every bind so that a recycled row reports its current position, not the one it
        // had before.
        viewHolder.item.setTag(position);
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.fl_item) {
            // The tag holds an Integer put there during binding, so it can be unboxed without a
            // null check.
            int position = (int) view.getTag();
            String value = this.mItems.get(position).getValue();
            OnItemClickListener onItemClickListener = this.mListener;
            // With no listener set, or when the listener returns false, a click leaves the
            // selection unchanged.
            if (onItemClickListener != null && onItemClickListener.onItemClick(value)) {
                this.mValue = value;
                // A full refresh is needed because both the previously checked row and the new one
                // change.
                notifyDataSetChanged();
            }
        }
    }

    @Override
    @NonNull
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_effect_adapter_item, parent, false);
        return new ViewHolder(this, itemView);
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public final void setValue(String value) {
        // Skips the refresh when the value is unchanged; for example, null followed by null does
        // nothing.
        if (!TextUtils.equals(this.mValue, value)) {
            this.mValue = value;
            notifyDataSetChanged();
        }
    }
}
