/*
 * Holds the state of a tabbed options screen and no behavior of its own.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

public final class TabbedOptionsController {
    /**
     * Tab titles in insertion order.
     */
    public final ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Option lists keyed by string.
     */
    public final HashMap<String, ArrayList<TabOption>> tabOptions = new HashMap<>();
    public TabOption activeOption;
    /**
     * Untyped; its value is what a TabOption's isActive receives.
     */
    public Object optionManager;
    public RecyclerView.Adapter optionsAdapter;
    public TabLayout tabLayout;
    public ViewPager pager;
}
