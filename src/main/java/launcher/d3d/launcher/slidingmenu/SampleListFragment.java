/*
 * Hosts the sliding menu. onCreate stores the activity and an empty container list, onCreateView
 * returns one sidebar layout, and onActivityCreated builds the adapter and records the
 * orientation. Menu open and destroy events go to every container in the list and then to the
 * sidebar layout, while close events go only to the containers. The static accessors let the
 * adapter read the private activity and list.
 */
package launcher.d3d.launcher.slidingmenu;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;

import launcher.d3d.launcher.slidingmenu.lib.SidebarLayoutCustom;

public class SampleListFragment extends Fragment {
	/**
	 * Holds BaseContainer instances: each lifecycle loop casts every element, so any other type
	 * added here fails with ClassCastException.
	 */
	private ArrayList mItemList;
	private FragmentActivity mContext;
	private boolean isLandscape = false;
    private SampleAdapter adapter = null;

    private SidebarLayoutCustom sidebarLayoutCustom;

	public static FragmentActivity getFragmentActivity(SampleListFragment fragment) {
		return fragment.mContext;
	}

	public static ArrayList getItemList(SampleListFragment fragment) {
		return fragment.mItemList;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        adapter = new SampleAdapter(this);
        // notifyChange refreshes the adapter only when this is true.
        isLandscape = mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        notifyChange();

    }

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		this.mItemList = new ArrayList();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is created once and returned again on later view creations, so its state
        // survives the fragment's view being rebuilt.
        if(sidebarLayoutCustom == null){
			sidebarLayoutCustom = new SidebarLayoutCustom(mContext, null);
        }
		return sidebarLayoutCustom;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (mItemList != null) {
			Iterator it = mItemList.iterator();
			while (it.hasNext()) {
				((BaseContainer)it.next()).onDestroy();
			}
		}
		if (sidebarLayoutCustom != null) {
			sidebarLayoutCustom.onDestroy();
		}
	}
	
	public final void onSlidMenuOpened() {
        if (mItemList != null) {
            Iterator it = mItemList.iterator();
            while (it.hasNext()) {
                ((BaseContainer)it.next()).onSlidMenuOpened();
            }
        }
        if (sidebarLayoutCustom != null) {
			sidebarLayoutCustom.onSlidMenuOpened();
		}
    }



	
	public final void onSlidMenuClosed() {
		if (mItemList != null) {
			Iterator it = mItemList.iterator();
			while (it.hasNext()) {
				((BaseContainer)it.next()).onSlidMenuClosed();
			}
		}
	}
	
	/**
	 * Creates the adapter lazily when it is still missing, so a call before onActivityCreated does
	 * not hit a null adapter.
	 */
	public final void notifyChange() {
		if (isLandscape) {
			if (adapter == null) {
				adapter = new SampleAdapter(this);
			}
			adapter.notifyDataSetChanged();
		}
	}
}
