/*
 * Item matcher that accepts only widget items whose appWidgetId equals the given one; any other
 * item type fails the instanceof check and is rejected.
 */
package launcher.d3d.launcher;

import android.view.View;

final class Workspace$26 implements Workspace$ItemOperator {
    final int appWidgetId;

    public Workspace$26(final int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    @Override
    public final boolean evaluate(final View view, final ItemInfo itemInfo) {
        return itemInfo instanceof LauncherAppWidgetInfo && ((LauncherAppWidgetInfo)itemInfo).appWidgetId == this.appWidgetId;
    }
}
