/*
 * Handles broadcasts for a host activity, and the branch it runs is fixed by actionType at
 * construction. Type 0 casts the host to Launcher and dispatches on the intent action. Its cases
 * apply icon packs and themes, swap a live sticker wallpaper for the live wallpaper, rewrite
 * edited icons in the database and the app drawer, and toast wallpaper-change failures. They also
 * keep the kid-mode flag, add shortcuts or folders, refresh the calendar icon and route to the
 * wallpaper-change widget. Any other type disables the HomeReset component while this app is the
 * default launcher, and finishes the host on its own finish action.
 */
package launcher.d3d.launcher;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welrovan.theme.IconThemeBase;
import com.test3dwallpaper.store.wallpaper3dStoreMain;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import launcher.d3d.launcher.folder.FolderIcon;
import launcher.d3d.launcher.iconshape.IconThemeApplyTips;
import launcher.d3d.launcher.setting.HomeReset;
import launcher.d3d.launcher.setting.SettingsActivity;
import launcher.d3d.launcher.util.OsUtil;
import launcher.d3d.launcher.wallpaperchange.WallpaperChangeWidget;

import unnamed.LauncherInit;
import unnamed.DiyWallpaperUtils;
import unnamed.LogHelper;
import unnamed.StickerWallpaperFactory;
import unnamed.RunnableAction;
import unnamed.FolderCreateTask;
import unnamed.AsyncTaskRunner;
import unnamed.MainThreadPoster;

final class Launcher$58 extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive. Value 0 needs host to be a Launcher. Every other value
     * takes the default branch.
     */
    public final int actionType;
    /**
     * Activity the receiver acts on. In branch 0 it is cast to Launcher. In the default branch it
     * is the activity that gets finished.
     */
    final BaseActivity host;

    public Launcher$58(BaseActivity activity, int actionType) {
        super();
        this.actionType = actionType;
        this.host = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Never reassigned. The conditional when opening the 3D wallpaper store therefore passes
        // true only for a prime user or when IS_NOTE_LAUNCHER is set, and false otherwise.
        boolean openAsPrime = true;
        switch (this.actionType) {
            case 0:
                // This cast throws ClassCastException if the receiver was built with type 0 around
                // a non-Launcher activity.
                final Launcher launcher = (Launcher) host;
                String action = intent.getAction();
                if (TextUtils.equals("apply_icon_pack", action)) {
                    String stringExtra = intent.getStringExtra("extra_icon_pack");
                    // A null, empty or "Default" extra maps to the 3dLive package, and any name
                    // that isn't recognised maps to the custom adapter package. For example, "Cube
                    // 3d 2" selects cube_3d_theme_2. The raw extra, even when empty, is what gets
                    // stored under theme_icon_pack.
                    if (TextUtils.isEmpty(stringExtra) || TextUtils.equals(stringExtra, "Default")) {
                        String themePkgName = "launcher.d3d.launcher.3dLive";
                        IconThemeBase.setThemePackageName(launcher, themePkgName);
                    } else {
                        if (TextUtils.equals("Cube 3d", stringExtra)) {
                            String themePkgName2 = "launcher.d3d.launcher.cube_3d_theme";
                            IconThemeBase.setThemePackageName(launcher, themePkgName2);
                        } else {
                            if (TextUtils.equals("Cube 3d 2", stringExtra)) {
                                String themePkgName3 = "launcher.d3d.launcher.cube_3d_theme_2";
                                IconThemeBase.setThemePackageName(launcher, themePkgName3);
                            } else {
                                if (TextUtils.equals("Default furry", stringExtra)) {
                                    String themePkgName4 = "launcher.d3d.launcher.furry";
                                    IconThemeBase.setThemePackageName(launcher, themePkgName4);
                                } else {
                                    String themePkgName5 = "com.welrovan.theme.wallpaper_adapter_custom";
                                    IconThemeBase.setThemePackageName(launcher, themePkgName5);
                                }
                            }
                        }
                    }
                    // Clears any theme file name that an ACTION_APPLY_THEME broadcast may have
                    // set, so only the package name chosen above stays in effect.
                    IconThemeBase.setThemeFileName(launcher, "");
                    LauncherInit instance = LauncherInit.getInstance(launcher);
                    instance.putString(LauncherInit.getPrefName(launcher), "theme_icon_pack", stringExtra);
                    instance.putStringNow(LauncherInit.getPrefName(launcher), "theme_icon_pack_preview", "");
                    pl.droidsonroids.gif.i.setPrefHadChangeTheme(launcher, true);
                    // Both theme branches set this static flag and the had-changed-theme
                    // preference before showing their tips.
                    Launcher.mNeedChangeThemeBeforeRecreate = true;
                    final IconThemeApplyTips iconThemeApplyTips = new IconThemeApplyTips(launcher);
                    iconThemeApplyTips.showTips(launcher.getResources().getString(R.string.icon_theme_apply_tips));
                    // Shows the tips first, then posts the follow-up runnable to the main thread.
                    // Tag 0 marks the icon-pack path, and the theme path posts tag 1.
                    MainThreadPoster.post(new ThemeApplyTipsRunnable(this, iconThemeApplyTips, 0));
                    return;
                }
                if (TextUtils.equals(action, "launcher.d3d.launcher.ACTION_APPLY_THEME")) {
                    String stringExtra2 = intent.getStringExtra("EXTRA_THEME_PKG");
                    final String stringExtra3 = intent.getStringExtra("EXTRA_THEME_NAME");
                    String stringExtra4 = intent.getStringExtra("EXTRA_THEME_FILE_NAME");
                    IconThemeBase.setThemePackageName(launcher, stringExtra2);
                    // Each built-in package listed here resets the folder preview to the default
                    // style resource and blanks the sent file name. Any other package gets the
                    // "Square" preview and keeps its file name. The emptiness of the file name
                    // then picks which tip message is shown below.
                    if (TextUtils.equals(stringExtra2, "launcher.d3d.launcher.AndroidP") || TextUtils.equals(stringExtra2, "launcher.d3d.launcher.Native") || TextUtils.equals(stringExtra2, "launcher.d3d.launcher.Android_ROUND") || TextUtils.equals(stringExtra2, "launcher.d3d.launcher.Android_SQUIRCLE") || TextUtils.equals(stringExtra2, "launcher.d3d.launcher.Android_SQUARE") || TextUtils.equals(stringExtra2, "launcher.d3d.launcher.Android_TEARDROP") || TextUtils.equals(stringExtra2, "launcher.d3d.launcher.Mi10") || TextUtils.equals(stringExtra2, "launcher.d3d.launcher.Mi10_UNBOUNDED") || TextUtils.equals(stringExtra2, "launcher.d3d.launcher.galaxy") || TextUtils.equals(stringExtra2, "launcher.d3d.launcher.3dLive") || TextUtils.equals(stringExtra2, "launcher.d3d.launcher.cube_3d_theme") || TextUtils.equals(stringExtra2, "launcher.d3d.launcher.cube_3d_theme_2")) {
                        pl.droidsonroids.gif.i.putString(launcher, "pref_folder_preview", launcher.getResources().getString(R.string.default_folder_preview_style));
                        stringExtra4 = "";
                    } else {
                        pl.droidsonroids.gif.i.putString(launcher, "pref_folder_preview", "Square");
                    }
                    IconThemeBase.setThemeFileName(launcher, stringExtra4);
                    SharedPreferences prefs3 = PreferenceManager.getDefaultSharedPreferences(launcher);
                    // commit() writes synchronously. If it throws ClassCastException, the key is
                    // removed and rewritten in a single edit.
                    try {
                        prefs3.edit().putString("pref_theme_app_name", stringExtra3).commit();
                    } catch (ClassCastException unused) {
                        prefs3.edit().remove("pref_theme_app_name").putString("pref_theme_app_name", stringExtra3).commit();
                    }
                    pl.droidsonroids.gif.i.setPrefHadChangeTheme(launcher, true);
                    Launcher.mNeedChangeThemeBeforeRecreate = true;
                    final IconThemeApplyTips iconThemeApplyTips2 = new IconThemeApplyTips(launcher);
                    // An empty file name, which is always the case for the built-in packages
                    // above, shows the icon-shape tip. A non-empty one shows the icon-theme tip.
                    if (TextUtils.isEmpty(stringExtra4)) {
                        iconThemeApplyTips2.showTips(launcher.getResources().getString(R.string.icon_shape_apply_tips));
                    } else {
                        iconThemeApplyTips2.showTips(launcher.getResources().getString(R.string.icon_theme_apply_tips));
                    }
                    MainThreadPoster.post(new ThemeApplyTipsRunnable(this, iconThemeApplyTips2, 1));
                    return;
                }
                // The action string is prefixed with this app's package name, so only the
                // package-scoped sticker action matches.
                if (TextUtils.equals(action, launcher.getPackageName() + ".action_apply_live_sticker_wallpaper")) {
                    // The old sticker is cleared before the new one is built. If creation throws,
                    // the method returns with no sticker and shows a toast, unless the activity is
                    // already destroyed.
                    Launcher.clearLiveStickerWallpaper(launcher);
                    String diyPath = intent.getStringExtra(launcher.getPackageName() + ".action_diy_wallpaper_jsonpath");
                    // With a null path nothing is created. The steps below then depend only on
                    // whether a sticker view is still set.
                    if (diyPath != null) {
                        try {
                            // The sticker view is sized to the root view's current width and
                            // height.
                            Launcher.setLiveStickerView(StickerWallpaperFactory.create(launcher, launcher.mLauncherRootView.getWidth(), launcher.mLauncherRootView.getHeight(), diyPath), launcher);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!launcher.isDestroyed()) {
                                LogHelper.makeText(launcher, R.string.wallpaper_change_loading_error, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                    }
                    // The live wallpaper view is paused and detached from the root view, so the
                    // sticker view takes its place.
                    if (Launcher.getLiveWallpaperView(launcher) != null) {
                        Launcher.getLiveWallpaperView(launcher).onPause();
                        launcher.mLauncherRootView.removeView(Launcher.getLiveWallpaperView(launcher));
                    }
                    // The path is stored and committed in diy_wallpaper_pref only while a sticker
                    // view exists. The sticker image path is then derived from that same JSON
                    // path.
                    if (Launcher.getLiveStickerView(launcher) != null) {
                        LauncherInit instance2 = LauncherInit.getInstance(context);
                        instance2.putString("diy_wallpaper_pref", "diy_live_sticker_path", diyPath);
                        instance2.commit("diy_wallpaper_pref");
                        Launcher.setLiveStickerImagePath(launcher, DiyWallpaperUtils.readImgPath(diyPath));
                        return;
                    }
                    return;
                }
                // Kills the current process on a locale change, so all launcher state is rebuilt
                // the next time the process starts.
                if (action.equals("android.intent.action.LOCALE_CHANGED")) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    return;
                }
                if (action.equals("_editinfo_action")) {
                    // A missing icon_id defaults to -1, which skips the workspace search and goes
                    // straight to the drawer handling. The long is narrowed to int before it is
                    // compared with ShortcutInfo.id.
                    long longExtra = intent.getLongExtra("icon_id", -1L);
                    final int iconId = (int) longExtra;
                    final String stringExtra5 = intent.getStringExtra("icon_title");
                    final Bitmap bitmap = (Bitmap) intent.getParcelableExtra("icon_bitmap");
                    boolean booleanExtra = intent.getBooleanExtra("isReset", false);
                    boolean booleanExtra2 = intent.getBooleanExtra("is_shortcut", false);
                    final ComponentName componentName = (ComponentName) intent.getParcelableExtra("component_name");
                    final boolean isReset = booleanExtra;
                    // Refresh callback: it is passed to the database update, and it runs directly
                    // when a drawer icon is reset.
                    final Launcher$28 refreshAction = new Launcher$28(1, launcher);
                    if (iconId != -1) {
                        // Look for the shortcut view with this id on the workspace and inside folders
                        Iterator it = launcher.mWorkspace.getAllShortcutAndWidgetContainers(true).iterator();
                        BubbleTextView bubbleTextView = null;
                        // The labelled break exits both loops at the first view whose ShortcutInfo
                        // id matches. Folder contents are scanned in reading order. A folder with
                        // no match lets the scan continue with the next child.
                        search:
                        while (true) {
                            if (it.hasNext()) {
                                ViewGroup shortcutAndWidgetContainer = (ViewGroup) it.next();
                                int childCount = shortcutAndWidgetContainer.getChildCount();
                                int i2 = 0;
                                while (true) {
                                    if (i2 >= childCount) {
                                        break;
                                    }
                                    View childAt = shortcutAndWidgetContainer.getChildAt(i2);
                                    Object tag = childAt.getTag();
                                    if ((childAt instanceof BubbleTextView) && (tag instanceof ShortcutInfo)) {
                                        if (((ShortcutInfo) tag).id == iconId) {
                                            bubbleTextView = (BubbleTextView) childAt;
                                            break search;
                                        }
                                    } else if (childAt instanceof FolderIcon) {
                                        ArrayList<View> itemsInReadingOrder = ((FolderIcon) childAt).getFolder().getItemsInReadingOrder();
                                        for (int i3 = 0; i3 < itemsInReadingOrder.size(); i3++) {
                                            View view = itemsInReadingOrder.get(i3);
                                            if ((view instanceof BubbleTextView) && (view.getTag() instanceof ShortcutInfo)) {
                                                if (((ShortcutInfo) view.getTag()).id == iconId) {
                                                    bubbleTextView = (BubbleTextView) view;
                                                    break search;
                                                }
                                            }
                                        }
                                    }
                                    i2++;
                                }
                            } else {
                                break;
                            }
                        }
                        // If no view matched, nothing is written to the database.
                        if (bubbleTextView != null) {
                            ShortcutInfo shortcutInfo = (ShortcutInfo) bubbleTextView.getTag();
                            if (shortcutInfo != null) {
                                ContentValues contentValues = new ContentValues();
                                // A reset drops the stored custom icon for the component and
                                // restores the title. It sets itemType to 1 for shortcuts and 0
                                // otherwise, and writes -1 to appWidgetId.
                                if (isReset) {
                                    if (componentName != null) {
                                        ChangeIconPreference.getInstance(launcher).removeValue(componentName.getPackageName(), componentName.getClassName());
                                    }
                                    contentValues.put("title", stringExtra5);
                                    if (booleanExtra2) {
                                        contentValues.put("itemType", 1);
                                    } else {
                                        contentValues.put("itemType", 0);
                                    }
                                    contentValues.put("appWidgetId", -1);
                                } else {
                                    // The buffer is presized to width*height*4 bytes, for example
                                    // 147456 for a 192x192 bitmap. The bitmap is written as a
                                    // quality-100 PNG. If compression throws, byteArray stays null
                                    // and a null icon is stored.
                                    int width = bitmap.getWidth();
                                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(bitmap.getHeight() * width * 4);
                                    byte[] byteArray = null;
                                    try {
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                                        byteArrayOutputStream.flush();
                                        byteArrayOutputStream.close();
                                        byteArray = byteArrayOutputStream.toByteArray();
                                    } catch (Exception unused3) {
                                    }
                                    contentValues.put("icon", byteArray);
                                    contentValues.put("title", stringExtra5);
                                    // The previous itemType is kept in the appWidgetId column
                                    // while itemType is forced to 1. The reset branch above
                                    // overwrites that column with -1.
                                    contentValues.put("appWidgetId", Integer.valueOf(shortcutInfo.itemType));
                                    contentValues.put("itemType", 1);
                                }
                                // Updates the row whose id is iconId and hands over refreshAction
                                // to run afterwards.
                                LauncherModel.updateItemInDatabaseHelper(launcher, contentValues, iconId, refreshAction);
                            }
                        }
                        // A workspace edit stops here unless isApplyInDrawer is set. When no id
                        // was given, the drawer handling always runs.
                        if (!intent.getBooleanExtra("isApplyInDrawer", false)) {
                            return;
                        }
                    }
                    // The drawer path needs a non-null bitmap, even for a reset.
                    if (bitmap != null) {
                        if (isReset) {
                            if (componentName != null) {
                                ChangeIconPreference.getInstance(launcher).removeValue(componentName.getPackageName(), componentName.getClassName());
                            }
                            refreshAction.run();
                        } else {
                            if (componentName != null) {
                                // Rewrites the drawer entry's icon and title, then refreshes the
                                // app list and recomputes its page counts.
                                launcher.resetComponentNameAppInfo(componentName, bitmap, stringExtra5);
                                launcher.mAppsView.mApps.onAppsUpdated();
                                launcher.mAppsView.mAppsCustomizePagedView.updatePageCountsAndInvalidateData();
                                // The title and a mutable ARGB_8888 copy of the bitmap are saved
                                // only while the bitmap is not recycled, because copy() cannot
                                // read a recycled bitmap.
                                if (!bitmap.isRecycled()) {
                                    ChangeIconPreference.getInstance(launcher).setValue(componentName.getPackageName(), componentName.getClassName(), stringExtra5);
                                    ChangeIconPreference.saveBmp(bitmap.copy(Bitmap.Config.ARGB_8888, true), componentName.getPackageName(), componentName.getClassName());
                                }
                            }
                        }
                    }
                } else if (!action.equals("pie.launcher.d3d.CHANGE_WALLPAPER_ACTION")) {
                    // The failure toasts are skipped once the activity is destroyed.
                    if (action.equals("pie.launcher.d3d.CHANGE_WALLPAPER_FAILED_ACTION")) {
                        if (!launcher.isDestroyed()) {
                            LogHelper.makeText(launcher, R.string.wallpaper_change_loading_error, Toast.LENGTH_SHORT).show();
                        }
                    } else if (action.equals("pie.launcher.d3d.CHANGE_WALLPAPER_FAILED_NETWORK")) {
                        if (!launcher.isDestroyed()) {
                            LogHelper.makeText(launcher, R.string.wallpaper_change_network_error, Toast.LENGTH_SHORT).show();
                        }
                    } else if (action.equals("launcher.d3d.launcher.ACTION_KIDZONE_ACTIVITY")) {
                        // The kid-mode flag is written with commit(). The finish action clears it
                        // and makes the drag layer visible again only if it was INVISIBLE, so GONE
                        // is left as it is.
                        launcher.getSharedPrefs().edit().putBoolean("launcher.d3d.launcher.KID_ACTIVITY", true).commit();
                    } else {
                        if (action.equals("launcher.d3d.launcher.ACTION_KIDZONE_FINISH")) {
                            launcher.getSharedPrefs().edit().putBoolean("launcher.d3d.launcher.KID_ACTIVITY", false).commit();
                            if (launcher.mDragLayer.getVisibility() == View.INVISIBLE) {
                                launcher.mDragLayer.setVisibility(View.VISIBLE);
                            }
                        } else if (action.equals("com.cool.kidszone.ACTION_TIMES_UP")) {
                            launcher.getSharedPrefs().getBoolean("launcher.d3d.launcher.KID_ACTIVITY", false);
                        } else if (action.equals("launcher.d3d.launcher.ACTION_UNREAD_UPDATE_APP")) {
                            // The helper may be null, so the update only runs when one exists.
                            if (Launcher.getGmailUnreadHelper(launcher) != null) {
                                Launcher.getGmailUnreadHelper(launcher).updateGmailUnread();
                            }
                        } else if (TextUtils.equals(action, "intent_add_shoutcut")) {
                            String stringExtra6 = intent.getStringExtra("intent_add_shoutcut");
                            Resources resources = launcher.getResources();
                            IconCache iconCache = LauncherAppState.getInstance(context).getIconCache();
                            if (TextUtils.equals(stringExtra6, "System folder")) {
                                // The target screen and cell are read now from
                                // FunctionSelectActivity's static fields, before the folder task
                                // runs in the background.
                                final long screenId = FunctionSelectActivity.mScreenId;
                                final int cellX = FunctionSelectActivity.mCellX;
                                final int cellY = FunctionSelectActivity.mCellY;
                                AsyncTaskRunner.execute(new RunnableAction(8, launcher), new FolderCreateTask(launcher, screenId, cellX, cellY));
                                return;
                            }
                            if (TextUtils.equals(stringExtra6, "Nothing add")) {
                                // "Nothing add" only removes the extra empty screen.
                                launcher.mWorkspace.removeExtraEmptyScreenDelayed(true, null, 0, false);
                                return;
                            }
                            // Any other choice creates an empty ShortcutInfo. AddShortcutTask
                            // fills it in the background and hands the same object to
                            // AddShortcutCallback.
                            final ShortcutInfo shortcutInfo2 = new ShortcutInfo();
                            AsyncTaskRunner.execute(new AddShortcutTask(this, stringExtra6, resources, iconCache, shortcutInfo2, context), new AddShortcutCallback(this, shortcutInfo2));
                            return;
                        } else if (action.equals("open_wallpaper3d")) {
                            wallpaper3dStoreMain.launch(launcher, !(OsUtil.isPrimeUser(launcher) || Utilities.IS_NOTE_LAUNCHER) ? false : openAsPrime);
                            return;
                        } else {
                            // DATE_CHANGED and TIME_SET both fall through to the calendar refresh.
                            // Any other action that matches nothing returns without effect.
                            if (!action.equals("android.intent.action.DATE_CHANGED")) {
                                if (!action.equals("android.intent.action.TIME_SET")) {
                                    if (TextUtils.equals("launcher.d3d.launcher.user_got_prime_ACTION", action)) {
                                        // For a prime user, sliding of the menu is disabled and
                                        // the prime tips are hidden.
                                        launcher.getSlidingMenu().setSlidingEnabled(false);
                                        launcher.hidePrimeTips();
                                        return;
                                    } else if (TextUtils.equals("action_change_live_effect_item", action)) {
                                        Launcher.changeLiveEffectItem(launcher);
                                        intent.getIntExtra("extra_tab", 0);
                                        return;
                                    } else if (TextUtils.equals("uri_change_wallpaper", action)) {
                                        // Scans every page for a widget host whose first child is
                                        // a WallpaperChangeWidget. The inner break leaves only the
                                        // current page, so later pages still overwrite pageIndex.
                                        // With matches on pages 1 and 3, page 3 is shown.
                                        final int[] pageIndex = {0};
                                        ArrayList<ShortcutAndWidgetContainer> allShortcutAndWidgetContainers = launcher.mWorkspace.getAllShortcutAndWidgetContainers(false);
                                        boolean found = false;
                                        int i4 = 0;
                                        while (true) {
                                            if (i4 >= allShortcutAndWidgetContainers.size()) {
                                                break;
                                            }
                                            ViewGroup viewGroup = (ShortcutAndWidgetContainer) allShortcutAndWidgetContainers.get(i4);
                                            int i5 = 0;
                                            while (true) {
                                                if (i5 >= viewGroup.getChildCount()) {
                                                    break;
                                                }
                                                View childAt2 = viewGroup.getChildAt(i5);
                                                if (childAt2 instanceof LauncherAppWidgetHostView) {
                                                    LauncherAppWidgetHostView launcherAppWidgetHostView = (LauncherAppWidgetHostView) childAt2;
                                                    if (launcherAppWidgetHostView.getChildCount() > 0 && (launcherAppWidgetHostView.getChildAt(0) instanceof WallpaperChangeWidget)) {
                                                        pageIndex[0] = i4;
                                                        found = true;
                                                        break;
                                                    }
                                                }
                                                i5++;
                                            }
                                            i4++;
                                        }
                                        // Either way the click broadcast is limited to this app's
                                        // package by setPackage. When no widget exists, one is
                                        // added before the broadcast is sent.
                                        if (found) {
                                            launcher.mWorkspace.setCurrentPage(pageIndex[0]);
                                            Intent intent2 = new Intent("action_handle_click_change_wallpaper");
                                            intent2.setPackage(launcher.getPackageName());
                                            launcher.sendBroadcast(intent2);
                                        } else {
                                            Launcher.addWallpaperChangeWidget(launcher);
                                            Intent intent3 = new Intent("action_handle_click_change_wallpaper");
                                            intent3.setPackage(launcher.getPackageName());
                                            launcher.sendBroadcast(intent3);
                                        }
                                        return;
                                    } else {
                                        return;
                                    }
                                }
                            }
                            // The flag guards against a nested refresh. It is set before
                            // freshCalendarIcon runs and cleared after it returns.
                            if (!Launcher.isFreshingCalendarIcon(launcher)) {
                                Launcher.setFreshingCalendarIcon(launcher, true);
                                launcher.freshCalendarIcon();
                                Launcher.setFreshingCalendarIcon(launcher, false);
                                return;
                            }
                            return;
                        }
                    }
                } else {
                    // CHANGE_WALLPAPER_ACTION is received but has no effect here.
                    return;
                }
                return;
            default:
                // Only while this app is the default launcher, the HomeReset component is set to
                // state 2 (disabled) with flag 1 (don't kill the app).
                if (intent != null && SettingsActivity.isDefaultLauncher(context)) {
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager != null) {
                        packageManager.setComponentEnabledSetting(new ComponentName(context, HomeReset.class), 2, 1);
                    }
                }
                // The finish action closes the host activity. Other actions stop after the
                // component step.
                if (intent != null && TextUtils.equals(intent.getAction(), "launcher.d3d.launcher.broadcast.action_b_launcher")) {
                    this.host.finish();
                    return;
                }
                return;
        }
    }
}
