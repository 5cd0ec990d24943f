/*
 * Keeps the process-wide list of trail items, always headed by a "none" placeholder once it is
 * set. It also finds an item by its saved name, with a fallback.
 */
package launcher.d3d.launcher.fingerslideanim;

import android.text.TextUtils;

import java.util.ArrayList;

import launcher.d3d.launcher.R;

public abstract class MagicFingerItemHelper {
    /**
     * getItems hands out this same object, so callers see every later setItems.
     */
    private static final ArrayList<MagicFingerItem> sItems = new ArrayList<>();

    public static MagicFingerItem getLoveAnimResource() {
        int[] res = {
                R.drawable.mf7_0,
                R.drawable.mf7_2,
                R.drawable.mf7_3,
                R.drawable.mf7_4,
        };
        return new MagicFingerItem(R.drawable.mf7_0, res);
    }

    public static void setItems(ArrayList<MagicFingerItem> items) {
        sItems.clear();

        // Gives the placeholder a bundled icon and no frames. The adapter's click check compares
        // against ic_none to skip the cache test.
        MagicFingerItem item =  new MagicFingerItem(R.drawable.ic_none, null);
        item.setName("none");
        sItems.add(item);
        sItems.addAll(items);
    }

    public static ArrayList<MagicFingerItem> getItems() {
        return sItems;
    }

    public static MagicFingerItem getMagicFingerItemByName(String name) {
        for (MagicFingerItem item : sItems) {
            if (TextUtils.equals(item.getName(), name)) {
                return item;
            }
        }
        // An unknown name falls back to the first item, which is "none". The love frames are used
        // only when the list is empty.
        if (!sItems.isEmpty()) {
            return sItems.get(0);
        }
        return getLoveAnimResource();
    }


}
