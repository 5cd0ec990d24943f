/*
 * View holder for one page of color options: it finds the nested RecyclerView in the inflated item
 * and gives it equal left and right margins from a dimension resource.
 */
package launcher.d3d.launcher.theme;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

final class NewThemeApplyActivity$ColorPageAdapter$ColorOptionViewHolder extends RecyclerView.ViewHolder {
    private final RecyclerView mContainer;

    public NewThemeApplyActivity$ColorPageAdapter$ColorOptionViewHolder(View itemView) {
        super(itemView);
        this.mContainer = (RecyclerView)itemView.findViewById(2131362072);
        // Building FrameLayout params from the old params keeps the width and height, and the
        // margins set next replace any existing ones.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(this.mContainer.getLayoutParams());
        int margin = itemView.getContext().getResources().getDimensionPixelSize(2131166704);
        lp.setMargins(margin, 0, margin, 0);
        this.mContainer.setLayoutParams(lp);
    }

    public static void bind(NewThemeApplyActivity$ColorPageAdapter$ColorOptionViewHolder holder) {
        RecyclerView container = holder.mContainer;
    }
}
