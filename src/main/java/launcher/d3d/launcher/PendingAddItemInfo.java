package launcher.d3d.launcher;

import android.content.ComponentName;

/**
 * An item that is being dragged in from outside the workspace and is not in the database yet.
 */
public class PendingAddItemInfo extends ItemInfo {
    public ComponentName componentName;

    @Override
    public ComponentName getTargetComponent() {
        return componentName;
    }
}
