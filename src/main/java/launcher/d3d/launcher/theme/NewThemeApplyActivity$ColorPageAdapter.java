/*
 * RecyclerView adapter for a single page of color options. It always reports exactly one item,
 * passes a fixed layout resource as the view type, inflates that layout, and wraps it in a
 * ColorOptionViewHolder. It keeps the option list it is given without copying it.
 */
package launcher.d3d.launcher.theme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

final class NewThemeApplyActivity$ColorPageAdapter extends RecyclerView.Adapter {
    final NewThemeApplyActivity themeActivity;
    private final List<Object> mColorOptions;

    public NewThemeApplyActivity$ColorPageAdapter(NewThemeApplyActivity themeActivity, ArrayList colorOptions) {
        this.themeActivity = themeActivity;
        this.mColorOptions = colorOptions;
    }

    public final int getItemCount() {
        return 1;
    }

    /**
     * The view type is also the layout resource ID, so onCreateViewHolder can inflate viewType
     * directly.
     */
    public final int getItemViewType(int position) {
        return 2131558524;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewThemeApplyActivity$ColorPageAdapter$ColorOptionViewHolder.bind((NewThemeApplyActivity$ColorPageAdapter$ColorOptionViewHolder)holder);
        int defaultIndex = NewThemeApplyActivity.DEFAULT_INDEX;
        this.themeActivity.getClass();
        this.mColorOptions.size();
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = inflater.inflate(viewType, parent, false);
        return new NewThemeApplyActivity$ColorPageAdapter$ColorOptionViewHolder(itemView);
    }
}
