package launcher.d3d.launcher.setting.fragment;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import launcher.d3d.launcher.R;

final class SearchFragment$Adapter
extends RecyclerView.Adapter<SearchFragment$SettingHolder> {
    final SearchFragment fragment;

    public SearchFragment$Adapter(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final int getItemCount() {
        return this.fragment.result.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull SearchFragment$SettingHolder viewHolder, int position) {
        SearchFragment$SettingBean bean = this.fragment.result.get(position);
        viewHolder.titleTv.setText(bean.title);
        String summary = bean.summary;
        if (TextUtils.isEmpty(summary)) {
            // 8 is View.GONE, so an empty summary takes no space in the row.
            viewHolder.summaryTv.setVisibility(8);
        } else {
            viewHolder.summaryTv.setVisibility(0);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(summary);
            // A non-empty summary is shown with a trailing " >", e.g. "Dock" becomes "Dock >".
            stringBuilder.append(" >");
            viewHolder.summaryTv.setText(stringBuilder.toString());
        }
        if (bean.iconId > 0) {
            viewHolder.iconIv.setImageResource(bean.iconId);
        } else {
            // Holders are recycled, so the icon is cleared here or the previous row's icon would
            // stay visible.
            viewHolder.iconIv.setImageDrawable(null);
        }
        // The listener is set on every bind so a recycled row opens its current bean.
        viewHolder.itemView.setOnClickListener(new SearchFragment$Adapter$1(this, bean));
    }

    @Override
    @NonNull
    public final SearchFragment$SettingHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Not attached to the parent; RecyclerView adds the row itself.
        viewGroup = (ViewGroup)this.fragment.inflater.inflate(R.layout.pref_layout_material, viewGroup, false);
        SearchFragment$SettingHolder holder = new SearchFragment$SettingHolder(viewGroup);
        holder.titleTv = (TextView)viewGroup.findViewById(android.R.id.title);
        holder.summaryTv = (TextView)viewGroup.findViewById(android.R.id.summary);
        holder.iconIv = (ImageView)viewGroup.findViewById(android.R.id.icon);
        return holder;
    }
}
