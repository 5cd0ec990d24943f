/*
 * Opens launcher.db at schema version 1 and creates both tables when the file is first made. The
 * helper is reached through LauncherAppState, so each rebuild of that state brings a new helper.
 */
package launcher.d3d.launcher;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The launcher's own database: the favorites table holds every item of the workspace and the
 * dock, the workspaceScreens table the order of the workspace pages.
 */
public final class LauncherDbHelper extends SQLiteOpenHelper {
    public static final String TABLE_FAVORITES = "favorites";
    public static final String TABLE_WORKSPACE_SCREENS = "workspaceScreens";

    LauncherDbHelper(final Context context) {
        super(context, "launcher.db", null, 1);
    }

    public static LauncherDbHelper getInstance(final Context context) {
        return LauncherAppState.getInstance(context).getDbHelper();
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // appWidgetId defaults to -1, like LauncherAppWidgetInfo, and icon holds encoded image
        // bytes that readItem decodes for shortcuts only.
        db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY, title TEXT, intent TEXT, container INTEGER,"
                + " screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER, spanY INTEGER, itemType INTEGER,"
                + " appWidgetId INTEGER NOT NULL DEFAULT -1, appWidgetProvider TEXT, icon BLOB)");
        // screenRank orders the pages; loadWorkspaceScreens returns the ids sorted by it.
        db.execSQL("CREATE TABLE workspaceScreens (_id INTEGER PRIMARY KEY, screenRank INTEGER)");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }
}
