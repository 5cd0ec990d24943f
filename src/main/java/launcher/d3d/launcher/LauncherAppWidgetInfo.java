/*
 * Adds to a placed item a widget id, -1 unless given, and a provider component, which also serves
 * as the item's target component.
 */
package launcher.d3d.launcher;

import android.content.ComponentName;
import android.content.ContentValues;

/**
 * An app widget on the workspace.
 */
public class LauncherAppWidgetInfo extends ItemInfo {
    public int appWidgetId = -1;
    public ComponentName providerName;
    public int installProgress = -1;

    public LauncherAppWidgetInfo(final int appWidgetId, final ComponentName providerName) {
        this.appWidgetId = appWidgetId;
        this.providerName = providerName;
        itemType = ITEM_TYPE_APPWIDGET;
    }

    @Override
    public ComponentName getTargetComponent() {
        return providerName;
    }

    /**
     * Writes the base item columns, then the widget id, then the provider as a flattened string or
     * null; readItem in LauncherModel unflattens it back.
     */
    @Override
    public void onAddToDatabase(final ContentValues values) {
        super.onAddToDatabase(values);
        values.put("appWidgetId", appWidgetId);
        values.put("appWidgetProvider", providerName == null ? null : providerName.flattenToString());
    }
}
