/*
 * Holds a folder's shortcuts; callers edit contents themselves, then call itemsChanged so each
 * registered listener hears of it.
 */
package launcher.d3d.launcher;

import java.util.ArrayList;

/**
 * A folder on the workspace and the shortcuts inside it.
 */
public class FolderInfo extends ItemInfo {
    public final ArrayList<ShortcutInfo> contents = new ArrayList<>();
    public final ArrayList<FolderListener> listeners = new ArrayList<>();

    public FolderInfo() {
        // The type tag that onAddToDatabase writes for this item.
        itemType = ITEM_TYPE_FOLDER;
    }

    public void itemsChanged(final boolean animate) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onItemsChanged(animate);
        }
    }

    public interface FolderListener {
        void onItemsChanged(boolean animate);
    }
}
