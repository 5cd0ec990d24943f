/*
 * Item visitor and page-indicator click listener whose behaviour depends on kind and on the
 * runtime type of target. Kind 2 refreshes shortcut icons found in a set, kind 1 matches one exact
 * item, and any other kind marks listed pending widgets fully installed. An indicator click jumps
 * or scrolls the workspace to a page.
 */
package launcher.d3d.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;

import launcher.d3d.launcher.graphics.PreloadIconDrawable;
import launcher.d3d.launcher.pageindicators.PageIndicator$OnPageIndicatorClickListener;

final class Workspace$3 implements Workspace$ItemOperator, PageIndicator$OnPageIndicatorClickListener {
    public final int kind;
    final Object target;

    public Workspace$3(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    public boolean evaluate(final View view, final ItemInfo itemInfo) {
        boolean b = false;
        switch (this.kind) {
            case 2: {
                // Kind 2 returns false for every item, so the walk visits all of them. Here b
                // records whether the shortcut's status flag disagrees with the icon's preload
                // state.
                if (itemInfo instanceof ShortcutInfo && view instanceof BubbleTextView && ((HashSet)this.target).contains(itemInfo)) {
                    final ShortcutInfo shortcutInfo = (ShortcutInfo)itemInfo;
                    final BubbleTextView bubbleTextView = (BubbleTextView)view;
                    final Drawable icon = bubbleTextView.getIcon();
                    final boolean isPending = icon instanceof PreloadIconDrawable && ((PreloadIconDrawable)icon).hasNotCompleted();
                    // For example, a shortcut with status flag 3 whose icon is not an unfinished
                    // preload drawable gives true != false, so b becomes true; matching states
                    // leave b false.
                    if (shortcutInfo.hasStatusFlag(3) != isPending) {
                        b = true;
                    }
                    bubbleTextView.applyFromShortcutInfo(shortcutInfo, b);
                }
                return false;
            }
            case 1: {
                // This is an identity comparison, so only the same instance matches, not an equal
                // one.
                if (itemInfo == this.target) {
                    b = true;
                }
                return b;
            }
            default: {
                // Only pending widget views whose item is in the list are updated; installProgress
                // is set to 100 before applyState, so applyState sees the value 100.
                if (view instanceof PendingAppWidgetHostView && ((ArrayList)this.target).contains(itemInfo)) {
                    ((LauncherAppWidgetInfo)itemInfo).installProgress = 100;
                    ((PendingAppWidgetHostView)view).applyState();
                }
                return false;
            }
        }
    }

    @Override
    public void onPageIndicatorClick(final int n, final boolean b) {
        final Workspace workspace = (Workspace)this.target;
        // If b is true, setCurrentPage jumps straight to page n; if false, snapToPage scrolls
        // there.
        if (b) {
            workspace.setCurrentPage(n);
            return;
        }
        workspace.snapToPage(n);
    }
}
