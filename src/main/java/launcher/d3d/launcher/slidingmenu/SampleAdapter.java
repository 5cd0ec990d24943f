/*
 * Lists the fragment's container views, reading the fragment's item list live through its static
 * accessor so the count and the items follow the current list. Each row is a reusable group that
 * the container for its position is moved into.
 */
package launcher.d3d.launcher.slidingmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import launcher.d3d.launcher.R;

public final class SampleAdapter extends BaseAdapter {

    final SampleListFragment  owner;

    public SampleAdapter(SampleListFragment mContext) {
        this.owner = mContext;
    }

    @Override
    public int getCount() {
        return SampleListFragment.getItemList(owner).size();
    }

    @Override
    public Object getItem(int position) {
        return SampleListFragment.getItemList(owner).get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses the recycled row when one is given, otherwise inflates a new one. It then detaches
     * the container from whatever group holds it, empties the row and adds the container, because
     * a view can have only one parent and addView would throw otherwise.
     */
    public View getView(int position,View oldView,ViewGroup viewGroup) {
        View item = oldView;
        final SampleListFragment activity = owner;
        int pos = position;
        ViewGroup alp = (ViewGroup)item;
        if(item == null){
            item = LayoutInflater.from(activity.getFragmentActivity(owner)).inflate(R.layout.slidingmenu_list_item, null);
            alp = (ViewGroup) item;
        }
        try {
            BaseContainer baseContainer = (BaseContainer) SampleListFragment.getItemList(owner).get(pos);
            ViewGroup parent = (ViewGroup) baseContainer.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            alp.removeAllViews();
            alp.addView(baseContainer);
        } catch (Exception e) {
        }
        activity.notifyChange();

        return item;
    }
}
