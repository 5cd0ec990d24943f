/*
 * View holder for one color section: it looks up a ViewPager2 and a PageIndicator in the inflated
 * item. ColorSectionAdapter reaches both through the static accessors while binding.
 */
package launcher.d3d.launcher.theme;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.wallpaper.widget.PageIndicator;

import l3.f;

final class NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder extends RecyclerView.ViewHolder {
    private final ViewPager2 mContainer;
    private final PageIndicator mPageIndicator;

    public NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder(View itemView) {
        super(itemView);
        this.mContainer = (ViewPager2)itemView.findViewById(2131362073);
        // ViewPager2's first child is its internal RecyclerView; when f.d is true, nested
        // scrolling is turned off on it.
        if (f.d) {
            this.mContainer.getChildAt(0).setNestedScrollingEnabled(false);
        }
        this.mPageIndicator = (PageIndicator)itemView.findViewById(2131362074);
    }

    public static ViewPager2 getContainer(NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder holder) {
        return holder.mContainer;
    }

    public static PageIndicator getPageIndicator(NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder holder) {
        return holder.mPageIndicator;
    }
}
