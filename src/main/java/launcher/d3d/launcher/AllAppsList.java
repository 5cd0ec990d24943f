/*
 * Holds the model's apps in a list and finds one by component with a linear scan, returning the
 * first match or null.
 */
package launcher.d3d.launcher;

import java.util.ArrayList;

/**
 * The launchable apps the model knows of.
 */
public final class AllAppsList {
    public final ArrayList<AppInfo> data = new ArrayList<>();

    public AppInfo find(final android.content.ComponentName componentName) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).componentName.equals(componentName)) {
                return data.get(i);
            }
        }
        return null;
    }
}
