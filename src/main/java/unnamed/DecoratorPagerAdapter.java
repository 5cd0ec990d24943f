/*
 * Pages the presenter's options in a RecyclerView. Each page holder wraps a new, empty
 * LinearLayout, and binding adds nothing to it.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The icon decorator pages: two options a page.
 */
public final class DecoratorPagerAdapter extends RecyclerView.Adapter {
    public final IconDecoratorPresenter presenter;

    public DecoratorPagerAdapter(IconDecoratorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new LinearLayout(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The page count is half the options, rounded up: 5 options give 5 % 2 + 5 / 2 = 1 + 2 = 3
        // pages.
        return (presenter.options.size() % 2) + (presenter.options.size() / 2);
    }
}
