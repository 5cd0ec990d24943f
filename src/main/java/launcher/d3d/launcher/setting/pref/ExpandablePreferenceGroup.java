/*
 * Shows a preference group's children inline only after its header row is clicked. mSameScreen,
 * returned from isOnSameScreenAsChildren, flips on each click, and notifyHierarchyChanged makes
 * the list rebuild with or without the children. Binding keeps a weak reference to the header row
 * and sets an up or down arrow. On expanding, onClick walks up from that row to its RecyclerView
 * and scrolls to the header's adapter position after 100 ms.
 */
package launcher.d3d.launcher.setting.pref;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import launcher.d3d.launcher.R;

/**
 * A {@link PreferenceGroup} that has space to render its children, but provide a way to collapse
 * them.
 */
public class ExpandablePreferenceGroup extends PreferenceGroup {

    private boolean mSameScreen;
    /**
     * Holds the bound header row itself, not the arrow image, so the group does not keep a
     * recycled row alive.
     */
    private WeakReference<View> mWeakImageView;

    public ExpandablePreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean isOnSameScreenAsChildren() {
        return mSameScreen;
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        mWeakImageView = new WeakReference<>(holder.itemView);
        super.onBindViewHolder(holder);

        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.expander);
        if (imageView != null) {
            imageView.setImageResource(
                    mSameScreen ? R.drawable.ic_action_arrow_up : R.drawable.ic_action_arrow_down);
        }
    }

    @Override
    public final void onClick() {
        mSameScreen = !mSameScreen;
        notifyHierarchyChanged();
        if (mSameScreen && mWeakImageView != null) {
            // Scroll to the header item.
            final RecyclerView listView = findRecyclerView();
            if (listView != null) {
                // getChildAdapterPosition returns -1 (NO_POSITION) when the remembered row is not
                // currently a child of the list, for example after recycling; the clamp turns that
                // into 0, the top of the list.
                final int position = Math.max(0, listView.getChildAdapterPosition(mWeakImageView.get()));
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Any failure while scrolling is swallowed, so the delayed scroll can
                        // never crash the settings screen.
                        try {
                            listView.smoothScrollToPosition(position);
                        } catch (Throwable e) { /* ignore */ }
                    }
                }, 100);
            }
        }
    }

    /**
     * Climbs parent views from the remembered row until it finds a RecyclerView; it returns null
     * if the weak reference has been cleared or no ancestor is a list.
     */
    private RecyclerView findRecyclerView() {
        View v = mWeakImageView.get();
        while (v != null) {
            if (v instanceof RecyclerView) return (RecyclerView) v;
            v = (View)v.getParent();
        }
        return null;
    }
}
