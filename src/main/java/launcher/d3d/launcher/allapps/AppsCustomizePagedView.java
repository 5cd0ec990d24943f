package launcher.d3d.launcher.allapps;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import launcher.d3d.launcher.AppInfo;
import launcher.d3d.launcher.BubbleTextView;
import launcher.d3d.launcher.CellLayout;
import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.LauncherAppState;
import launcher.d3d.launcher.PagedView;

/**
 * The pages of the apps view, filled from its app list in name order.
 */
public class AppsCustomizePagedView extends PagedView {
    private AlphabeticalAppsList mApps;

    public AppsCustomizePagedView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setApps(final AlphabeticalAppsList apps) {
        mApps = apps;
    }

    private int getCellCount() {
        final int columns = LauncherAppState.getIDP(getContext()).numColumns;
        return columns * (LauncherAppState.getIDP(getContext()).numRows + 1);
    }

    public void updatePageCountsAndInvalidateData() {
        syncPages();
    }

    @Override
    public void syncPages() {
        removeAllViews();
        final int perPage = getCellCount();
        final int pages = (mApps.getApps().size() + perPage - 1) / perPage;
        for (int i = 0; i < pages; i++) {
            final CellLayout page = new CellLayout(getContext());
            page.setGridSize(LauncherAppState.getIDP(getContext()).numColumns, perPage / LauncherAppState.getIDP(getContext()).numColumns);
            addView(page, new PagedView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            syncPageItems(i, true);
        }
        setCurrentPage(Math.min(getCurrentPage(), Math.max(0, pages - 1)));
    }

    @Override
    public void syncPageItems(final int page, final boolean immediate) {
        final CellLayout layout = (CellLayout) getChildAt(page);
        final Launcher launcher = Launcher.getLauncher(getContext());
        final ArrayList<AppInfo> apps = mApps.getApps();
        final int perPage = getCellCount();
        final int columns = layout.getCountX();
        for (int i = page * perPage; i < Math.min(apps.size(), (page + 1) * perPage); i++) {
            final BubbleTextView icon = new BubbleTextView(getContext());
            icon.applyFromApplicationInfo(apps.get(i));
            icon.setTextColor(0xFFFFFFFF);
            icon.setOnClickListener(launcher);
            icon.setOnLongClickListener(launcher);
            final int rank = i - page * perPage;
            layout.addViewToCellLayout(icon, -1, i, new CellLayout.LayoutParams(rank % columns, rank / columns, 1, 1), true);
        }
    }
}
