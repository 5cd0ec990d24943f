/*
 * Item visitor with two kinds, both returning false so every item is visited. Kind 0 tells each
 * folder whose id is in the set that its items changed. Any other kind reapplies promise state to
 * shortcuts, or pending state to pending widgets, whose items are in the set.
 */
package launcher.d3d.launcher;

import android.view.View;

import java.util.HashSet;

final class Workspace$30 implements Workspace$ItemOperator {
    public final int kind;
    final HashSet folderIds;

    public Workspace$30(final HashSet folderIds, final int kind) {
        this.kind = kind;
        this.folderIds = folderIds;
    }

    @Override
    public final boolean evaluate(final View view, final ItemInfo itemInfo) {
        switch (this.kind) {
            default: {
                // In this branch the set is tested with the item itself. Shortcut views get
                // applyPromiseState(false), pending widget views get applyState, and other views
                // are skipped.
                if (itemInfo instanceof ShortcutInfo && view instanceof BubbleTextView && this.folderIds.contains(itemInfo)) {
                    ((BubbleTextView)view).applyPromiseState(false);
                }
                else if (view instanceof PendingAppWidgetHostView && itemInfo instanceof LauncherAppWidgetInfo && this.folderIds.contains(itemInfo)) {
                    ((PendingAppWidgetHostView)view).applyState();
                }
                return false;
            }
            case 0: {
                // Here membership is tested with the item's id, not with the item as in the
                // default branch, so the set passed for kind 0 must hold ids.
                if (itemInfo instanceof FolderInfo && this.folderIds.contains(((ItemInfo)itemInfo).id)) {
                    ((FolderInfo)itemInfo).itemsChanged(false);
                }
                return false;
            }
        }
    }
}
