/*
 * Binds RGBLightItem presets into the shared ViewHolder row with image, title and a check mark on
 * the item whose name matches mSelectedName. Unlike the live-effect grid, a click always moves the
 * selection and rebinds before the listener is called, so the listener has no way to refuse it.
 */
package launcher.d3d.launcher.liveEffect.rgbLight;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.liveEffect.LiveEffectSettingAdapter.ViewHolder;

/**
 * Grid of the marquee presets; the preset whose name is selected carries a check mark.
 */
public final class PresetStyleAdapter extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {
    public interface OnItemClickListener {
        void onItemClick(RGBLightItem item);
    }

    private final ArrayList<RGBLightItem> mItems;
    /**
     * Compared with TextUtils.equals, so null marks no row unless a preset's name is also null.
     */
    private String mSelectedName;
    private OnItemClickListener mListener;

    public PresetStyleAdapter(String selectedName, ArrayList<RGBLightItem> items) {
        this.mSelectedName = selectedName;
        this.mItems = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_effect_adapter_item, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RGBLightItem item = this.mItems.get(position);
        holder.ivItem.setImageResource(item.getImageRes());
        holder.tvItem.setText(item.getTitleRes());
        holder.ivSelect.setVisibility(TextUtils.equals(item.getName(), this.mSelectedName) ? View.VISIBLE : View.GONE);
        // Holders are reused, so the position tag must be set on every bind; onClick casts it back
        // to int.
        holder.item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return this.mItems.size();
    }

    @Override
    public void onClick(View view) {
        RGBLightItem item = this.mItems.get((int) view.getTag());
        this.mSelectedName = item.getName();
        // A full rebind is needed because both the old row and the new row change their check
        // mark.
        this.notifyDataSetChanged();
        if (this.mListener != null) {
            this.mListener.onItemClick(item);
        }
    }
}
