/*
 * Holds one app's icon, label and package name; the references are final and set once in the
 * constructor.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One app in the kid zone's grid.
 */
public final class AppItem {
    public final Drawable icon;
    public final String label;
    public final String packageName;

    public AppItem(Drawable icon, String label, String packageName) {
        this.icon = icon;
        this.label = label;
        this.packageName = packageName;
    }
}
