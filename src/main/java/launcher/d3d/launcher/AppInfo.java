/*
 * Describes a launchable app by component, label, icon and a launch intent derived from the
 * component.
 */
package launcher.d3d.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * An installed app that the launcher can start.
 */
public class AppInfo extends ItemInfo {
    public Intent intent;
    public ComponentName componentName;
    public Bitmap iconBitmap;

    public AppInfo() {
        // Every AppInfo starts as an application item; the other constructor chains here to get
        // the same type.
        itemType = ITEM_TYPE_APPLICATION;
    }

    public AppInfo(final ComponentName componentName, final CharSequence title, final Bitmap iconBitmap) {
        this();
        this.componentName = componentName;
        this.title = title;
        this.iconBitmap = iconBitmap;
        // The intent is built from the component, so an app made with a null component gets a
        // launch intent with no target.
        this.intent = makeLaunchIntent(componentName);
    }

    public static Intent makeLaunchIntent(final ComponentName componentName) {
        // setFlags replaces any earlier flags; NEW_TASK is what lets the intent be started from a
        // context that is not an activity.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(componentName)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    public ShortcutInfo makeShortcut() {
        return new ShortcutInfo(this);
    }
}
