/*
 * Builds the launcher's data: loadAllApps fills the shared app list from the package manager, and
 * loadWorkspace reads the favorites table into items, resolving application rows against that
 * list, so the apps must be loaded first. When the table is empty, a default layout of dock apps,
 * the custom widget pages and every remaining app is written before the read. The static helpers
 * insert, move, update and delete single favorites rows and rewrite the page order, each through
 * LauncherAppState's helper for the given context.
 */
package launcher.d3d.launcher;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.net.URISyntaxException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the installed apps and the items of the workspace and the dock, and keeps the database of
 * those items up to date.
 */
public class LauncherModel {
    /**
     * Holds the drawer apps in name order; loadAllApps replaces its contents, while readItem and
     * createDefaultLayout read it.
     */
    public final AllAppsList mBgAllAppsList = new AllAppsList();
    private final LauncherAppState mApp;
    private final IconCache mIconCache;

    LauncherModel(final LauncherAppState app, final IconCache iconCache) {
        mApp = app;
        mIconCache = iconCache;
    }

    /**
     * Compares trimmed titles with the default-locale Collator, treating a null title as empty, so
     * titles sort by locale rules rather than by char code.
     */
    public static Comparator<ItemInfo> getAppNameComparator() {
        final Collator collator = Collator.getInstance();
        return new Comparator<ItemInfo>() {
            @Override
            public int compare(final ItemInfo a, final ItemInfo b) {
                final String titleA = a.title == null ? "" : a.title.toString().trim();
                final String titleB = b.title == null ? "" : b.title.toString().trim();
                return collator.compare(titleA, titleB);
            }
        };
    }

    /**
     * Queries the package manager for every MAIN / LAUNCHER activity. A label or icon the user set
     * in the icon editor replaces the app's own.
     */
    public void loadAllApps(final Context context) {
        final PackageManager pm = context.getPackageManager();
        final Intent mainIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        final List<ResolveInfo> infos = pm.queryIntentActivities(mainIntent, 0);
        final ChangeIconPreference changeIcon = ChangeIconPreference.getInstance(context);
        // Cleared first, so repeated loads do not duplicate entries.
        mBgAllAppsList.data.clear();
        for (final ResolveInfo info : infos) {
            final ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            final String customTitle = changeIcon.getValue(cn.getPackageName(), cn.getClassName());
            // the icon editor stores a drawer app's title and icon together
            final Bitmap customIcon = customTitle == null ? null : ChangeIconPreference.getBitmap(cn.getPackageName(), cn.getClassName());
            mBgAllAppsList.data.add(new AppInfo(cn, customTitle != null ? customTitle : mIconCache.getTitle(info),
                    customIcon != null ? customIcon : mIconCache.getIcon(info)));
        }
        // The sort keeps the list in name order for the drawer and for the default layout, which
        // places apps in list order.
        Collections.sort(mBgAllAppsList.data, getAppNameComparator());
    }

    /**
     * Returns page ids in ascending screenRank order, or an empty list when no pages are stored.
     */
    public static ArrayList<Long> loadWorkspaceScreens(final Context context) {
        final ArrayList<Long> screens = new ArrayList<>();
        final SQLiteDatabase db = LauncherDbHelper.getInstance(context).getReadableDatabase();
        try (Cursor c = db.query(LauncherDbHelper.TABLE_WORKSPACE_SCREENS, new String[] {"_id"}, null, null, null, null, "screenRank")) {
            while (c.moveToNext()) {
                screens.add(c.getLong(0));
            }
        }
        return screens;
    }

    public static void updateWorkspaceScreenOrder(final Context context, final ArrayList<Long> screens) {
        final SQLiteDatabase db = LauncherDbHelper.getInstance(context).getWritableDatabase();
        db.beginTransaction();
        try {
            // The whole table is rewritten inside one transaction, so a failure midway leaves the
            // old order.
            db.delete(LauncherDbHelper.TABLE_WORKSPACE_SCREENS, null, null);
            for (int i = 0; i < screens.size(); i++) {
                // Negative ids are skipped but still use up their index, so ranks can have gaps:
                // for ids 5, -1, 7 the stored ranks are 0 and 2, which still sort correctly.
                if (screens.get(i) < 0) {
                    continue;
                }
                final ContentValues values = new ContentValues();
                values.put("_id", screens.get(i));
                values.put("screenRank", i);
                db.insert(LauncherDbHelper.TABLE_WORKSPACE_SCREENS, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Reads every item of the workspace, the dock and the folders. On the first start the table is
     * empty and a default layout is written first. Rows of apps that are gone are deleted.
     */
    public ArrayList<ItemInfo> loadWorkspace(final Context context) {
        final SQLiteDatabase db = LauncherDbHelper.getInstance(context).getWritableDatabase();
        // An empty table means a first start; the default layout is written through the same
        // helper before the query, so it is read on this same pass.
        if (DatabaseUtils.queryNumEntries(db, LauncherDbHelper.TABLE_FAVORITES) == 0) {
            createDefaultLayout(context);
        }
        final ArrayList<ItemInfo> items = new ArrayList<>();
        final HashMap<Long, FolderInfo> folders = new HashMap<>();
        final ArrayList<ShortcutInfo> folderItems = new ArrayList<>();
        final ArrayList<Long> removed = new ArrayList<>();
        // Rows come grouped by container, then page and row, but a folder's own row need not come
        // before its contents, so folder items are attached only after the scan.
        try (Cursor c = db.query(LauncherDbHelper.TABLE_FAVORITES, null, null, null, null, null, "container, screen, cellY, cellX")) {
            while (c.moveToNext()) {
                final ItemInfo item = readItem(c);
                if (item == null) {
                    // Unreadable rows are collected and deleted only after the cursor is closed.
                    removed.add(c.getLong(c.getColumnIndexOrThrow("_id")));
                    continue;
                }
                if (item instanceof FolderInfo) {
                    folders.put(item.id, (FolderInfo) item);
                }
                // A shortcut whose container is zero or more lives in the folder with that _id and
                // goes there instead of the returned list; folders themselves stay in the list.
                if (item.container >= 0 && item instanceof ShortcutInfo) {
                    folderItems.add((ShortcutInfo) item);
                } else {
                    items.add(item);
                }
            }
        }
        for (final ShortcutInfo item : folderItems) {
            final FolderInfo folder = folders.get(item.container);
            if (folder != null) {
                folder.contents.add(item);
            } else {
                // A folder item whose folder row is missing or was unreadable is deleted as well.
                removed.add(item.id);
            }
        }
        for (final Long id : removed) {
            db.delete(LauncherDbHelper.TABLE_FAVORITES, "_id = ?", new String[] {String.valueOf(id)});
        }
        // Holds top-level items only; folder contents are reached through each FolderInfo.
        return items;
    }

    /**
     * Builds an item from the cursor's current row, or returns null to drop the row: an unknown
     * type, a missing or unparseable intent, or an application whose component is not in the app
     * list. Position and span columns are copied for every kept type.
     */
    private ItemInfo readItem(final Cursor c) {
        final int itemType = c.getInt(c.getColumnIndexOrThrow("itemType"));
        final ItemInfo item;
        if (itemType == ItemInfo.ITEM_TYPE_APPLICATION || itemType == ItemInfo.ITEM_TYPE_SHORTCUT) {
            final String uri = c.getString(c.getColumnIndexOrThrow("intent"));
            if (uri == null) {
                return null;
            }
            final Intent intent;
            try {
                intent = Intent.parseUri(uri, 0);
            } catch (URISyntaxException e) {
                return null;
            }
            final ShortcutInfo shortcut = new ShortcutInfo();
            shortcut.itemType = itemType;
            shortcut.intent = intent;
            // Looked up for shortcuts too, but a shortcut keeps its row even when its target app
            // is missing.
            final AppInfo app = intent.getComponent() == null ? null : mBgAllAppsList.find(intent.getComponent());
            if (itemType == ItemInfo.ITEM_TYPE_APPLICATION && app == null) {
                // the app is gone
                return null;
            }
            final byte[] blob = c.getBlob(c.getColumnIndexOrThrow("icon"));
            // Only shortcuts use a stored icon, and customIcon is set only when the bytes decode;
            // otherwise the app's icon or the cache's default icon is used.
            if (itemType == ItemInfo.ITEM_TYPE_SHORTCUT && blob != null) {
                shortcut.iconBitmap = BitmapFactory.decodeByteArray(blob, 0, blob.length);
                shortcut.customIcon = shortcut.iconBitmap != null;
            }
            if (shortcut.iconBitmap == null) {
                shortcut.iconBitmap = app != null ? app.iconBitmap : mIconCache.getDefaultIcon();
            }
            final String title = c.getString(c.getColumnIndexOrThrow("title"));
            // The stored title wins, then the app's title, then an empty string.
            shortcut.title = title != null ? title : app != null ? app.title : "";
            item = shortcut;
        } else if (itemType == ItemInfo.ITEM_TYPE_FOLDER) {
            item = new FolderInfo();
            item.title = c.getString(c.getColumnIndexOrThrow("title"));
        } else if (itemType == ItemInfo.ITEM_TYPE_APPWIDGET) {
            final String provider = c.getString(c.getColumnIndexOrThrow("appWidgetProvider"));
            // unflattenFromString returns null for a malformed string, so the provider can be
            // null.
            item = new LauncherAppWidgetInfo(c.getInt(c.getColumnIndexOrThrow("appWidgetId")),
                    provider == null ? null : ComponentName.unflattenFromString(provider));
        } else {
            return null;
        }
        item.id = c.getLong(c.getColumnIndexOrThrow("_id"));
        item.container = c.getLong(c.getColumnIndexOrThrow("container"));
        item.screenId = c.getLong(c.getColumnIndexOrThrow("screen"));
        item.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
        item.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
        item.spanX = c.getInt(c.getColumnIndexOrThrow("spanX"));
        item.spanY = c.getInt(c.getColumnIndexOrThrow("spanY"));
        return item;
    }

    /**
     * The dock takes the phone, messaging, browser and camera apps where they are installed; every
     * other app goes on the workspace pages in name order.
     */
    private void createDefaultLayout(final Context context) {
        // Needs mBgAllAppsList filled, since both the dock and the pages are taken from it.
        final InvariantDeviceProfile idp = mApp.getInvariantDeviceProfile();
        final PackageManager pm = context.getPackageManager();
        final Intent[] dockIntents = {
                new Intent(Intent.ACTION_DIAL),
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MESSAGING),
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_BROWSER),
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE)};
        final ArrayList<AppInfo> apps = new ArrayList<>(mBgAllAppsList.data);
        int dockRank = 0;
        for (final Intent intent : dockIntents) {
            // Only the first resolving activity's package is used; if that package has no drawer
            // entry, the rank is not advanced and the next intent may take the slot.
            final List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
            if (matches.isEmpty() || dockRank >= idp.numHotseatIcons) {
                continue;
            }
            final String packageName = matches.get(0).activityInfo.packageName;
            for (final AppInfo app : apps) {
                if (app.componentName.getPackageName().equals(packageName)) {
                    // Dock items use the rank as both screen id and cellX, with cellY 0.
                    addItemToDatabase(context, app.makeShortcut(), ItemInfo.CONTAINER_HOTSEAT, dockRank, dockRank, 0);
                    dockRank++;
                    // Removing the app keeps it off the workspace pages; the break right after
                    // stops iteration over the changed list.
                    apps.remove(app);
                    break;
                }
            }
        }
        final ArrayList<Long> screens = new ArrayList<>();
        // The launcher's own widgets take the first pages; the apps follow them.
        final long widgetScreens = LauncherCustomWidgetHostView.addDefaultWidgets(context, 0);
        for (long screenId = 0; screenId < widgetScreens; screenId++) {
            screens.add(screenId);
        }
        // Apps fill each page row by row: with 4 columns and 5 rows, perPage is 20, and app 23
        // goes to page 3 + 23 / 20 = 4 at rank 3, so cellX is 3 and cellY is 0.
        final int perPage = idp.numColumns * idp.numRows;
        for (int i = 0; i < apps.size(); i++) {
            final long screenId = widgetScreens + i / perPage;
            if (!screens.contains(screenId)) {
                screens.add(screenId);
            }
            final int rank = i % perPage;
            addItemToDatabase(context, apps.get(i).makeShortcut(), ItemInfo.CONTAINER_DESKTOP, screenId,
                    rank % idp.numColumns, rank / idp.numColumns);
        }
        if (screens.isEmpty()) {
            screens.add(0L);
        }
        updateWorkspaceScreenOrder(context, screens);
    }

    /**
     * Sets the position on the item, lets the item fill its own columns, and stores the new row id
     * in item.id; SQLiteDatabase.insert returns -1 when the insert fails.
     */
    public static void addItemToDatabase(final Context context, final ItemInfo item, final long container,
            final long screenId, final int cellX, final int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        final ContentValues values = new ContentValues();
        item.onAddToDatabase(values);
        item.id = LauncherDbHelper.getInstance(context).getWritableDatabase().insert(LauncherDbHelper.TABLE_FAVORITES, null, values);
    }

    /**
     * Updates only the four position columns and leaves spans, title and other columns as stored;
     * the item's fields change even if no row has its id.
     */
    public static void moveItemInDatabase(final Context context, final ItemInfo item, final long container,
            final long screenId, final int cellX, final int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        final ContentValues values = new ContentValues();
        values.put("container", container);
        values.put("screen", screenId);
        values.put("cellX", cellX);
        values.put("cellY", cellY);
        updateItemInDatabaseHelper(context, values, item.id, null);
    }

    public static void deleteItemFromDatabase(final Context context, final ItemInfo item) {
        final SQLiteDatabase db = LauncherDbHelper.getInstance(context).getWritableDatabase();
        db.delete(LauncherDbHelper.TABLE_FAVORITES, "_id = ?", new String[] {String.valueOf(item.id)});
        // Deleting a folder also deletes its contents, the rows whose container equals its id.
        if (item instanceof FolderInfo) {
            db.delete(LauncherDbHelper.TABLE_FAVORITES, "container = ?", new String[] {String.valueOf(item.id)});
        }
    }

    /** Writes the values into the row of the item with this id, then runs the callback. */
    public static void updateItemInDatabaseHelper(final Context context, final ContentValues values, final long id,
            final Runnable callback) {
        LauncherDbHelper.getInstance(context).getWritableDatabase().update(LauncherDbHelper.TABLE_FAVORITES, values,
                "_id = ?", new String[] {String.valueOf(id)});
        // The callback runs on the calling thread right after the update, whether or not a row
        // matched.
        if (callback != null) {
            callback.run();
        }
    }
}
