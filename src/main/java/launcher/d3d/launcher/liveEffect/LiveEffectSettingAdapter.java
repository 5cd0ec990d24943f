/*
 * Binds LiveEffectItem rows into the shared ViewHolder layout and tracks one selected name. Each
 * bind stores the row's position as the tag of the clickable frame. The adapter is its own click
 * listener, so onClick reads that tag back to find the item. The selection moves only when the
 * registered OnItemClickListener returns true for the clicked name; the list is then rebound so
 * the old check mark goes and the new one shows.
 */
package launcher.d3d.launcher.liveEffect;

import android.content.Context;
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

/**
 * Grid of the live effects of one family; the item whose name is selected carries a check mark.
 */
public final class LiveEffectSettingAdapter extends RecyclerView.Adapter<LiveEffectSettingAdapter.ViewHolder> implements View.OnClickListener {
    /** A row of picture_effect_adapter_item; the marquee adapters use it too. */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivItem;
        public final ImageView ivSelect;
        public final TextView tvItem;
        public final View item;

        public ViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            this.ivItem = itemView.findViewById(R.id.iv_item);
            this.ivSelect = itemView.findViewById(R.id.iv_select);
            this.tvItem = itemView.findViewById(R.id.tv_item);
            this.item = itemView.findViewById(R.id.fl_item);
            // text_custom is hidden in every row built with this holder, so the custom-text slot
            // never shows in these grids.
            itemView.findViewById(R.id.text_custom).setVisibility(View.GONE);
            // Clicks are taken on the fl_item frame rather than the whole itemView, so the
            // position tag read in onClick must be set on item.
            this.item.setOnClickListener(listener);
        }
    }

    private final Context mContext;
    private final ArrayList<LiveEffectItem> mItems;
    /**
     * Compared with TextUtils.equals, so null marks no row unless an item's name is also null.
     */
    private String mSelectedName;
    private LiveEffectSettingAdapter$OnItemClickListener mListener;

    public LiveEffectSettingAdapter(Context context, ArrayList<LiveEffectItem> items, String selectedName) {
        this.mContext = context;
        this.mItems = items;
        this.mSelectedName = selectedName;
    }

    public void setOnItemClickListener(LiveEffectSettingAdapter$OnItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.picture_effect_adapter_item, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LiveEffectItem item = this.mItems.get(position);
        holder.ivItem.setImageResource(item.getImageRes());
        holder.tvItem.setText(item.getTitleRes());
        holder.ivSelect.setVisibility(TextUtils.equals(item.getName(), this.mSelectedName) ? View.VISIBLE : View.GONE);
        // Holders are reused across positions, so the tag must be reset on every bind; onClick
        // casts it straight back to int.
        holder.item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return this.mItems.size();
    }

    @Override
    public void onClick(View view) {
        String name = this.mItems.get((int) view.getTag()).getName();
        // With no listener set, clicks do nothing; a false return leaves the selection and the
        // check marks unchanged.
        if (this.mListener != null && this.mListener.onItemClick(name)) {
            this.mSelectedName = name;
            // A full rebind is needed because both the previous row and the new row change their
            // check mark.
            this.notifyDataSetChanged();
        }
    }
}
