package launcher.d3d.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;

/**
 * Worker step of adding a picked app to an empty cell: fills the shortcut with the app's label,
 * icon and launch intent. The name is the app's flattened component name.
 */
final class AddShortcutTask implements Runnable {
    final Launcher$58 receiver;
    final String name;
    final Resources resources;
    final IconCache iconCache;
    final ShortcutInfo info;
    final Context context;

    AddShortcutTask(final Launcher$58 receiver, final String name, final Resources resources, final IconCache iconCache,
            final ShortcutInfo info, final Context context) {
        this.receiver = receiver;
        this.name = name;
        this.resources = resources;
        this.iconCache = iconCache;
        this.info = info;
        this.context = context;
    }

    @Override
    public void run() {
        final ComponentName cn = name == null ? null : ComponentName.unflattenFromString(name);
        if (cn == null) {
            return;
        }
        final ResolveInfo ri = context.getPackageManager().resolveActivity(AppInfo.makeLaunchIntent(cn), 0);
        if (ri == null || ri.activityInfo == null) {
            return;
        }
        info.itemType = ItemInfo.ITEM_TYPE_APPLICATION;
        info.intent = AppInfo.makeLaunchIntent(cn);
        info.title = iconCache.getTitle(ri);
        info.iconBitmap = iconCache.getIcon(ri);
    }
}
