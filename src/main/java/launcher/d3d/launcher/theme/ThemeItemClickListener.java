/*
 * Forwards a tap on a theme item to the nearest ancestor view that implements
 * AdapterView.OnItemClickListener. That ancestor is the tab holding the list.
 */
package launcher.d3d.launcher.theme;

import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;

import unnamed.ThemeData;
import unnamed.ThemeListAdapter;

/**
 * A tap on a theme of a list: the tab holding the list opens it.
 */
final class ThemeItemClickListener implements View.OnClickListener {
    final ThemeListAdapter adapter;
    final ThemeData themeData;
    final int position;

    ThemeItemClickListener(ThemeListAdapter adapter, ThemeData themeData, int position) {
        this.adapter = adapter;
        this.themeData = themeData;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Walks up the view tree and stops at the first listener found. If there is none, the tap
        // does nothing.
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof AdapterView.OnItemClickListener) {
                ((AdapterView.OnItemClickListener) parent).onItemClick(null, view, this.position, this.position);
                return;
            }
        }
    }
}
