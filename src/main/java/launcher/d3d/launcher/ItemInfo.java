/*
 * The base record of a placed item. Its position fields start unplaced (ids, screen and cells -1,
 * a one-cell span), and onAddToDatabase writes them as content values. getIntent returns null
 * here, so getTargetComponent is null unless a subclass supplies an intent.
 */
package launcher.d3d.launcher;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Process;
import android.os.UserHandle;

/**
 * One item of the home screen: where it sits (container, screen, cell) and what it is.
 */
public class ItemInfo {
    public static final int NO_ID = -1;
    /**
     * Negative containers mean the desktop or the dock. Launcher.removeItem treats a non-negative
     * container as the id of a folder.
     */
    public static final int CONTAINER_DESKTOP = -100;
    public static final int CONTAINER_HOTSEAT = -101;
    public static final int ITEM_TYPE_APPLICATION = 0;
    public static final int ITEM_TYPE_SHORTCUT = 1;
    public static final int ITEM_TYPE_FOLDER = 2;
    public static final int ITEM_TYPE_APPWIDGET = 4;

    public long id = NO_ID;
    public int itemType;
    public long container = NO_ID;
    public long screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public CharSequence title;
    public UserHandle user = Process.myUserHandle();

    public Intent getIntent() {
        return null;
    }

    public ComponentName getTargetComponent() {
        final Intent intent = getIntent();
        return intent == null ? null : intent.getComponent();
    }

    public void onAddToDatabase(final ContentValues values) {
        values.put("itemType", itemType);
        values.put("container", container);
        values.put("screen", screenId);
        values.put("cellX", cellX);
        values.put("cellY", cellY);
        values.put("spanX", spanX);
        values.put("spanY", spanY);
        // The title is stored as a plain string, or as null when none is set.
        values.put("title", title == null ? null : title.toString());
    }
}
