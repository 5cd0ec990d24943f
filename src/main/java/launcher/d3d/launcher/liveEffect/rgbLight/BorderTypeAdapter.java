package launcher.d3d.launcher.liveEffect.rgbLight;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.d3d.launcher.R;

/**
 * Row of the marquee border styles; the one whose id is the current type carries a check mark.
 */
public final class BorderTypeAdapter extends RecyclerView.Adapter<BorderTypeAdapter.ViewHolder> implements View.OnClickListener {
    public interface OnItemClickListener {
        void onItemClick(int position, BorderType borderType);
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivItem;
        final ImageView ivSelect;
        final View item;

        ViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            this.ivItem = itemView.findViewById(R.id.iv_item);
            this.ivSelect = itemView.findViewById(R.id.iv_select);
            this.item = itemView.findViewById(R.id.fl_item);
            itemView.findViewById(R.id.tv_item).setVisibility(View.GONE);
            itemView.findViewById(R.id.text_custom).setVisibility(View.GONE);
            this.item.setOnClickListener(listener);
        }
    }

    private final ArrayList<BorderType> mBorderTypes;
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
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BorderType borderType = this.mBorderTypes.get(position);
        holder.ivItem.setImageResource(borderType.getDrawableRes());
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
        this.setBorderType(borderType.getId());
        if (this.mListener != null) {
            this.mListener.onItemClick(position, borderType);
        }
    }
}
