/*
 * Outer RecyclerView adapter with two section rows, each holding a ViewPager2. onBindViewHolder
 * picks the option list by position: row 0 gets the activity's wallpaper color options and row 1
 * its preset options. Each list is wrapped in a new ColorPageAdapter, which is set on that row's
 * pager. Both lists are read from NewThemeApplyActivity through its static getters.
 */
package launcher.d3d.launcher.theme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

final class NewThemeApplyActivity$ColorSectionAdapter extends RecyclerView.Adapter {
    final NewThemeApplyActivity themeActivity;
    private final int mItemCounts;

    public NewThemeApplyActivity$ColorSectionAdapter(NewThemeApplyActivity themeActivity) {
        this.themeActivity = themeActivity;
        // Fixed at two, matching the two positions onBindViewHolder handles; any other position
        // would bind nothing.
        this.mItemCounts = 2;
    }

    public final int getItemCount() {
        return this.mItemCounts;
    }

    /**
     * Every row shares one view type, which is also the layout resource that onCreateViewHolder
     * inflates.
     */
    public final int getItemViewType(int position) {
        return 2131558525;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewPager2 container;
        RecyclerView.Adapter adapter;
        NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder colorHolder = (NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder)holder;
        // Each bind builds a fresh ColorPageAdapter, so a recycled holder's pager always gets the
        // list for its current position.
        switch (position) {
            case 1: {
                container = NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder.getContainer(colorHolder);
                ArrayList presetOptions = NewThemeApplyActivity.getPresetColorOptions(this.themeActivity);
                NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder.getPageIndicator(colorHolder);
                this.themeActivity.getClass();
                adapter = new NewThemeApplyActivity$ColorPageAdapter(this.themeActivity, presetOptions);
                container.setAdapter(adapter);
                break;
            }
            case 0: {
                container = NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder.getContainer(colorHolder);
                ArrayList wallpaperOptions = NewThemeApplyActivity.getWallpaperColorOptions(this.themeActivity);
                NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder.getPageIndicator(colorHolder);
                this.themeActivity.getClass();
                adapter = new NewThemeApplyActivity$ColorPageAdapter(this.themeActivity, wallpaperOptions);
                container.setAdapter(adapter);
            }
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The inflated view stays unattached because RecyclerView adds it.
        View itemView = inflater.inflate(viewType, parent, false);
        return new NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder(itemView);
    }
}
