/*
 * Shows each BorderType's icon in the shared ViewHolder row with the title hidden, and marks the
 * type whose id equals mBorderType. A click reads the position tag, makes that type current and
 * rebinds before telling the listener, so the check mark moves even when no listener is set.
 * setBorderType moves the mark from outside.
 */
package launcher.d3d.launcher.liveEffect.rgbLight;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.liveEffect.LiveEffectSettingAdapter.ViewHolder;

/**
 * Row of the marquee border styles; the one whose id is the current type carries a check mark.
 */
public final class BorderTypeAdapter extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {
    public interface OnItemClickListener {
        void onItemClick(int position, BorderType borderType);
    }

    private final ArrayList<BorderType> mBorderTypes;
    /**
     * An id, not a list position; it may match none of the listed types, and then no row is
     * checked.
     */
    private int mBorderType;
    private OnItemClickListener mListener;

    public BorderTypeAdapter(int borderType, ArrayList<BorderType> borderTypes) {
        this.mBorderType = borderType;
        this.mBorderTypes = borderTypes;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setBorderType(int borderType) {
        this.mBorderType = borderType;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_effect_adapter_item, parent, false);
        ViewHolder holder = new ViewHolder(view, this);
        // Border types have only an icon, so the title view is hidden once when the holder is
        // made.
        holder.tvItem.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BorderType borderType = this.mBorderTypes.get(position);
        holder.ivItem.setImageResource(borderType.getDrawableRes());
        // Matching by id rather than by position means the list order need not follow the ids.
        holder.ivSelect.setVisibility(borderType.getId() == this.mBorderType ? View.VISIBLE : View.GONE);
        holder.item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return this.mBorderTypes.size();
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        BorderType borderType = this.mBorderTypes.get(position);
        // Goes through setBorderType so that the click updates the stored id and rebinds the rows
        // in one step.
        this.setBorderType(borderType.getId());
        if (this.mListener != null) {
            this.mListener.onItemClick(position, borderType);
        }
    }
}
