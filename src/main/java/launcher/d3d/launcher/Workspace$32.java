/*
 * Item visitor that rebuilds the badge of each folder icon whose id is in folderIds. It combines
 * the badge info of every shortcut in the folder, each looked up through the launcher's popup data
 * provider.
 */
package launcher.d3d.launcher;

import android.view.View;

import java.util.HashSet;
import java.util.Iterator;

import launcher.d3d.launcher.badge.FolderBadgeInfo;
import launcher.d3d.launcher.folder.FolderIcon;

final class Workspace$32 implements Workspace$ItemOperator {
    final Workspace workspace;
    final HashSet folderIds;

    public Workspace$32(final Workspace workspace, final HashSet folderIds) {
        this.workspace = workspace;
        this.folderIds = folderIds;
    }

    @Override
    public final boolean evaluate(final View view, final ItemInfo itemInfo) {
        if (itemInfo instanceof FolderInfo && this.folderIds.contains(itemInfo.id) && view instanceof FolderIcon) {
            // A new FolderBadgeInfo is built for each folder, so badge info from one folder is not
            // added into another.
            final FolderBadgeInfo folderBadgeInfo = new FolderBadgeInfo(null);
            final Iterator<ShortcutInfo> iterator = ((FolderInfo)itemInfo).contents.iterator();
            while (iterator.hasNext()) {
                folderBadgeInfo.addBadgeInfo(this.workspace.mLauncher.getPopupDataProvider().getBadgeInfoForItem(iterator.next()));
            }
            ((FolderIcon)view).setBadgeInfo(folderBadgeInfo);
        }
        // Returning false keeps the walk going over all items.
        return false;
    }
}
