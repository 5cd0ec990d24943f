/*
 * Splits the items in config.pages into grid pages: each adapter position is one page, shown by an
 * inner RecyclerView whose PageItemAdapter is told the page index and whose GridLayoutManager
 * spans config.columns.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import launcher.d3d.launcher.R;

public final class GridPagerAdapter extends RecyclerView.Adapter<PageViewHolder> {
    public final PageConfig config;
    public final Context context;

    public GridPagerAdapter(final PageConfig config, final Context context) {
        this.config = config;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        final PageConfig pageConfig = this.config;
        // Ceiling division: 23 items on 3x4 pages give 23/12 = 1 plus one for the remainder, so 2
        // pages; no items give 0. rows and columns must be non-zero.
        int totalPages = pageConfig.pages.size() / (pageConfig.rows * pageConfig.columns);
        if (pageConfig.pages.size() % (pageConfig.columns * pageConfig.rows) > 0) {
            totalPages++;
        }
        return totalPages;
    }

    @Override
    public final void onBindViewHolder(final PageViewHolder holder, final int position) {
        // Building a new adapter and layout manager on each bind keeps a recycled holder from
        // showing its previous page.
        final PageItemAdapter pageItemAdapter = new PageItemAdapter(this.config, this.context);
        pageItemAdapter.pageIndex = position;
        holder.recyclerView.setAdapter(pageItemAdapter);
        holder.recyclerView.setLayoutManager(new GridLayoutManager(this.context, this.config.columns));
    }

    @Override
    public final PageViewHolder onCreateViewHolder(final ViewGroup vg, final int viewType) {
        final RecyclerView view = (RecyclerView) LayoutInflater.from(this.context).inflate(R.layout.simple_recycleview, vg, false);
        final PageViewHolder holder = new PageViewHolder(view);
        holder.recyclerView = view;
        return holder;
    }
}
