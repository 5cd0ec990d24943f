/*
 * Item visitor that refreshes the badge on each shortcut icon whose package-and-user key is in the
 * updated-badge set. It records each such item's container in folderIds for a later folder pass,
 * and returns false so every item is visited.
 */
package launcher.d3d.launcher;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

import launcher.d3d.launcher.util.PackageUserKey;

final class Workspace$31 implements Workspace$ItemOperator {
    final PackageUserKey packageUserKey;
    final Set updatedBadges;
    final HashSet folderIds;

    public Workspace$31(final PackageUserKey packageUserKey, final Set updatedBadges, final HashSet folderIds) {
        this.packageUserKey = packageUserKey;
        this.updatedBadges = updatedBadges;
        this.folderIds = folderIds;
    }

    @Override
    public final boolean evaluate(final View view, final ItemInfo itemInfo) {
        // updateFromItemInfo rewrites the shared packageUserKey for each item, so contains checks
        // this item's key; if it returns false, the item is skipped.
        if (itemInfo instanceof ShortcutInfo && view instanceof BubbleTextView && this.packageUserKey.updateFromItemInfo(itemInfo) && this.updatedBadges.contains(this.packageUserKey)) {
            ((BubbleTextView)view).applyBadgeState(itemInfo, true);
            this.folderIds.add(itemInfo.container);
        }
        return false;
    }
}
