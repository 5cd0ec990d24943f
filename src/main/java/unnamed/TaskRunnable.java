/*
 * Runs one small job against a single payload object, with an integer code choosing the job: codes
 * 0 to 25 each have a branch, and any other code runs the default branch. run casts the payload to
 * the type its branch expects, so a code paired with the wrong payload throws ClassCastException.
 * Several branches copy one string from a content-provider URI to its preview URI. Others refresh
 * views, scan installed theme packages and copy their wallpapers to files, pass stored weather
 * data to a handler, or drive frame-timed animations. Case 16 can repost the same instance so that
 * it runs again.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gplibs.magicsurfaceview.MagicSurfaceView;
import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.WallpaperLocalView;
import com.liblauncher.launcherguide.GuideSetDefaultView;
import com.material.widget.FloatingActionButton;
import com.test3dwallpaper.store.wallpaper3dStoreMain;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherParser;
import com.weather.widget.WidgetWeatherActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import launcher.d3d.launcher.R;

import rounded.corners.roundcorner.Views.RippleView;

/**
 * Runs one of several small tasks on {@code payload}; {@code type} picks the task.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run and so must match the payload's runtime type; values outside 0 to
     * 25 all go to the default branch.
     */
    public final int type;
    /**
     * Single argument for the chosen job; every branch dereferences it, so a null payload ends in
     * NullPointerException.
     */
    public final Object payload;

    /**
     * The code and payload are fixed at construction, so one instance always runs the same job on
     * the same object; case 16 relies on this when it reposts this runnable.
     */
    public TaskRunnable(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        final Object payload = this.payload;
        // Every branch returns when its job is done, except case 15, whose loop leaves only
        // through its inner return.
        switch (this.type) {
            // The long click fires only if the view still accepts long clicks, is attached to a
            // parent, has window focus and has not fired already; on success pressed is cleared
            // and longPressed is set, so a later run on the same state does nothing.
            case 0:
                LongPressState longPressState = (LongPressState) payload;
                View view = longPressState.view;
                View view2 = longPressState.view;
                if (view.isLongClickable() && view2.getParent() != null && view2.hasWindowFocus() && !longPressState.longPressed && view2.performLongClick()) {
                    view2.setPressed(false);
                    longPressState.longPressed = true;
                    return;
                }
                return;
            case 1:
                ValueSetTask valueSetTask = (ValueSetTask) payload;
                // The job runs only if the key resolves to a non-null value, which is cast to
                // ConfigValue.
                ConfigValue configValue = (ConfigValue) ConfigStore.find(valueSetTask.key).value;
                if (configValue == null) {
                    return;
                }
                // Copies the first column of the first row of the color table into the preview
                // table; a null cursor, an empty result or an empty string leaves the preview
                // unchanged.
                Cursor query = valueSetTask.resolver.query(configValue.tableName("color_cfg"), null, null, null, null);
                if (query != null) {
                    if (query.getCount() > 0 && query.moveToFirst()) {
                        String string = query.getString(0);
                        if (!TextUtils.isEmpty(string)) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("string_value", string);
                            valueSetTask.resolver.update(configValue.tableName("color_cfg_preview"), contentValues, null, null);
                        }
                    }
                    query.close();
                    return;
                }
                return;
            case 2:
                FloatingActionButton fab = (FloatingActionButton) payload;
                fab.refresh();
                View label = (View) fab.getTag(R.id.fab_label);
                return;
            case 3:
                ((ScreenTask) payload).execute();
                return;
            case 4:
                GuideSetDefaultView guideSetDefaultView = ((GuideHolder) payload).view;
                if (guideSetDefaultView.pendingCount != 0) {
                    AnimatorSet animatorSet = guideSetDefaultView.animator;
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                    guideSetDefaultView.pendingCount--;
                    return;
                }
                return;
            case 5:
                IconDecoratorLoader iconDecoratorTask = (IconDecoratorLoader) payload;
                // The config supplies both URIs; the ConfigStore lookup only decides whether the
                // job runs at all.
                IconBackConfig iconBackConfig = iconDecoratorTask.config;
                if (((ConfigValue) ConfigStore.find(iconDecoratorTask.key).value) == null) {
                    return;
                }
                // Same copy pattern as case 1, from the decorator name URI to its preview URI,
                // under the column "name".
                Cursor query2 = iconDecoratorTask.resolver.query(iconBackConfig.uris.uriFor("icon_decorator_name"), null, null, null, null);
                if (query2 != null) {
                    if (query2.getCount() > 0 && query2.moveToFirst()) {
                        String string2 = query2.getString(0);
                        if (!TextUtils.isEmpty(string2)) {
                            ContentValues contentValues2 = new ContentValues();
                            contentValues2.put("name", string2);
                            iconDecoratorTask.resolver.update(iconBackConfig.uris.uriFor("icon_decorator_name_preview"), contentValues2, null, null);
                        }
                    }
                    query2.close();
                    return;
                }
                return;
            case 6:
                IconShapeTask iconShapeTask = (IconShapeTask) payload;
                IconShapeConfig iconShapeConfig = iconShapeTask.config;
                // As in case 5, a missing config value stops the job before any query.
                if (((ConfigValue) ConfigStore.find(iconShapeTask.key).value) == null) {
                    return;
                }
                // Copies the first shape name found to the shape preview URI; empty results and
                // empty strings change nothing.
                Cursor query3 = iconShapeTask.resolver.query(iconShapeConfig.uris.uriFor("icon_shape_name"), null, null, null, null);
                if (query3 != null) {
                    if (query3.getCount() > 0 && query3.moveToFirst()) {
                        String string3 = query3.getString(0);
                        if (!TextUtils.isEmpty(string3)) {
                            ContentValues contentValues3 = new ContentValues();
                            contentValues3.put("name", string3);
                            iconShapeTask.resolver.update(iconShapeConfig.uris.uriFor("icon_shape_name_preview"), contentValues3, null, null);
                        }
                    }
                    query3.close();
                    return;
                }
                return;
            case 7:
                IconShapeSettingActivity iconShapeSettingActivity = (IconShapeSettingActivity) payload;
                // Walks the static appList in order and appends one bitmap per entry to the
                // existing icon list: the icon of the first activity resolved for the entry's
                // intent, or else a copy of the entry's fallback bitmap. refreshIcons is called
                // once, after the loop.
                ArrayList<Bitmap> arrayList = iconShapeSettingActivity.icons;
                PackageManager packageManager = iconShapeSettingActivity.getPackageManager();
                for (int i = 0; i < IconShapeSettingActivity.appList.size(); i++) {
                    AppInfoCache appInfoCache = (AppInfoCache) IconShapeSettingActivity.appList.get(i);
                    List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(appInfoCache.intent, 0);
                    if (queryIntentActivities.size() > 0) {
                        arrayList.add(DeviceUtils2.drawableToBitmap(queryIntentActivities.get(0).loadIcon(packageManager), iconShapeSettingActivity.getApplicationContext()));
                    } else {
                        arrayList.add(Bitmap.createBitmap(appInfoCache.fallbackBitmap));
                    }
                }
                iconShapeSettingActivity.refreshIcons();
                return;
            case 8:
                IconShapeConfig iconShapeConfig2 = ((IconStrokeTask) payload).config;
                // Same copy as cases 5 and 6, but it uses the config's own context resolver and
                // has no ConfigStore check, so it always queries.
                Cursor query4 = iconShapeConfig2.context.getContentResolver().query(iconShapeConfig2.uris.uriFor("icon_stroke_name"), null, null, null, null);
                if (query4 != null) {
                    if (query4.getCount() > 0 && query4.moveToFirst()) {
                        String string4 = query4.getString(0);
                        if (!TextUtils.isEmpty(string4)) {
                            ContentValues contentValues4 = new ContentValues();
                            contentValues4.put("name", string4);
                            iconShapeConfig2.context.getContentResolver().update(iconShapeConfig2.uris.uriFor("icon_stroke_name_preview"), contentValues4, null, null);
                        }
                    }
                    query4.close();
                    return;
                }
                return;
            case 9:
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) payload;
                // Moving the bar down by its own height puts it just below its place before it is
                // set to GONE.
                imageSelectorActivity.bottomBar.setTranslationY(imageSelectorActivity.bottomBar.getHeight());
                imageSelectorActivity.bottomBar.setVisibility(View.GONE);
                return;
            case 10:
                ImageSelectorActivity imageSelectorActivity2 = ((ImageLoadCallback) payload).activity;
                ArrayList<MediaItem> arrayList2 = imageSelectorActivity2.items;
                // Clears the selection and selects the first loaded item; a null or empty list
                // leaves the current selection as it is.
                if (arrayList2 != null && !arrayList2.isEmpty()) {
                    ImageSelectorActivity.clearSelection(imageSelectorActivity2);
                    imageSelectorActivity2.selectItem((MediaItem) imageSelectorActivity2.items.get(0));
                    return;
                }
                return;
            case 11:
                ImageSelectorActivity imageSelectorActivity3 = ((ImageLoadCallback) payload).activity;
                ArrayList<MediaItem> arrayList3 = imageSelectorActivity3.items;
                // Does the same as case 10 for an activity reached through the callback payload.
                if (arrayList3 != null && !arrayList3.isEmpty()) {
                    ImageSelectorActivity.clearSelection(imageSelectorActivity3);
                    imageSelectorActivity3.selectItem((MediaItem) imageSelectorActivity3.items.get(0));
                    return;
                }
                return;
            case 12:
                ParallaxOffsetTask parallaxOffsetTask = (ParallaxOffsetTask) payload;
                // Moves the current offsets straight to the targets in one step, then asks the
                // surface to render a frame with them.
                parallaxOffsetTask.offsetX = parallaxOffsetTask.targetX + 0.0f;
                parallaxOffsetTask.offsetY = parallaxOffsetTask.targetY + 0.0f;
                parallaxOffsetTask.surfaceView.requestRender();
                return;
            case 13:
                MagicSurfaceView magicSurfaceView = ((MagicSurfaceTask) payload).surface;
                // Pauses the surface only while its renderer has no GL context; a surface that
                // already has one keeps running.
                if (magicSurfaceView.renderer.glContext == null) {
                    magicSurfaceView.onPause();
                    return;
                }
                return;
            case 14:
                // Calls onStop on each non-null listener in the list that snapshot returns for the
                // registry.
                Iterator<Listener> it = ((ArrayList<Listener>) ListenerRegistry.snapshot((ListenerRegistry) payload)).iterator();
                while (it.hasNext()) {
                    Listener next = it.next();
                    if (next != null) {
                        next.onStop();
                    }
                }
                return;
            case 15:
                NotifyTask notifyTask = (NotifyTask) payload;
                WaitLatch waitLatch = notifyTask.latch;
                // Each pass walks the weakly held entries under the adapter's lock. An entry is
                // active if its referent is alive and its registry is not stopped, and it runs
                // only when the registry's flag is also set. Passes repeat until one finds no
                // active entry.
                while (true) {
                    boolean active = false;
                    ArrayList arrayList4 = notifyTask.entries;
                    ComponentAdapter componentAdapter = notifyTask.adapter;
                    try {
                        componentAdapter.lock();
                        for (int i2 = 0; i2 < arrayList4.size(); i2++) {
                            // A collected referent reads as null and is skipped in place; the list
                            // is emptied only by the clear after a pass that finds nothing active.
                            ListenerEntry listenerEntry = (ListenerEntry) ((WeakReference) arrayList4.get(i2)).get();
                            if (listenerEntry != null) {
                                ListenerRegistry listenerRegistry = listenerEntry.registry;
                                if (!listenerRegistry.isStopped()) {
                                    if (ListenerRegistry.getFlag(listenerRegistry).get()) {
                                        listenerEntry.run();
                                    }
                                    active = true;
                                }
                            }
                        }
                        // Clearing inside the lock means no other holder of the adapter lock sees
                        // a half-cleared list.
                        if (!active) {
                            arrayList4.clear();
                        }
                    } finally {
                        // Unlocking in finally keeps the adapter from staying locked if an entry's
                        // run throws.
                        componentAdapter.unlock();
                    }
                    if (!active) {
                        notifyTask.scheduled = false;
                        return;
                    }
                    // Once more than 100 ms have passed since lastRunMillis, each further pass
                    // first releases the latch and then resets its signaled and waiting flags
                    // under the latch's own lock.
                    if (System.currentTimeMillis() - notifyTask.lastRunMillis > 100) {
                        waitLatch.release();
                        ComponentAdapter componentAdapter2 = waitLatch.lock;
                        componentAdapter2.lock();
                        waitLatch.signaled = false;
                        waitLatch.waiting = false;
                        componentAdapter2.unlock();
                    }
                }
            case 16:
                MineThemeView mineThemeView = (MineThemeView) payload;
                HashMap hashMap = mineThemeView.themeIndexes;
                ArrayList arrayList5 = mineThemeView.themeItems;
                // Always works on the item at index 1, so themeItems must hold at least two
                // entries or get throws.
                ThemeItem themeItem = (ThemeItem) arrayList5.get(1);
                String str = themeItem.pkg;
                Context context = mineThemeView.context;
                try {
                    // Only the theme package's resources are read.
                    Resources resources = context.createPackageContext(str, Context.CONTEXT_IGNORE_SECURITY).getResources();
                    // The wallpaper is found indirectly: the string resource theme_wallpaper holds
                    // a drawable name, which is then looked up. getIdentifier returns 0 when
                    // nothing matches, so both checks test for a value above 0.
                    int identifier = resources.getIdentifier("theme_wallpaper", "string", str);
                    if (identifier > 0) {
                        int identifier2 = resources.getIdentifier(resources.getString(identifier), "drawable", str);
                        // On the first run that finds the drawable, a loader is posted to the main
                        // thread, wallpaperPosted is set and this runnable is reposted after 500
                        // ms. On that second run wallpaperPosted is true, so control falls through
                        // to the apply step.
                        if (identifier2 > 0 && !mineThemeView.wallpaperPosted) {
                            boolean enabled = FeatureFlags.enabled;
                            MainThreadPoster.post(new WallpaperLoader(context, resources, identifier2));
                            mineThemeView.wallpaperPosted = true;
                            mineThemeView.postDelayed(this, 500L);
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Any failure while looking up or posting the wallpaper also falls through to
                    // the apply step.
                    e.printStackTrace();
                }
                // Resetting the flag lets a later run post a wallpaper again.
                mineThemeView.wallpaperPosted = false;
                try {
                    String str2 = mineThemeView.currentThemePkg;
                    // Nothing is applied when no current package is recorded. A broadcast
                    // restricted to this app's own package is sent only when the item's package
                    // differs, but the selected flags move whenever a current package is known.
                    if (str2 != null) {
                        if (!str2.equals(themeItem.pkg)) {
                            Intent intent = new Intent(context.getPackageName() + ".ACTION_APPLY_THEME");
                            intent.putExtra("EXTRA_THEME_PKG", themeItem.pkg);
                            intent.putExtra("EXTRA_THEME_NAME", themeItem.name);
                            intent.setPackage(context.getPackageName());
                            context.sendBroadcast(intent);
                            ThemeHistory.instance.record(themeItem);
                        }
                        ((ThemeItem) arrayList5.get(hashMap.get(mineThemeView.currentThemePkg) == null ? 1 : ((Integer) hashMap.get(mineThemeView.currentThemePkg)).intValue())).selected = false;
                        mineThemeView.currentThemePkg = themeItem.pkg;
                        themeItem.selected = true;
                    }
                } catch (Exception ignored) {
                }
                // The view is refreshed even when applying threw.
                mineThemeView.refresh();
                return;
            case 17:
                MineWallpaperView mineWallpaperView = (MineWallpaperView) payload;
                // Rebuilds the item list: it clears the list or creates one, then adds matches
                // from five intent queries through collectThemes. An exception or OutOfMemoryError
                // skips the remaining queries but keeps the items already collected.
                Context context2 = mineWallpaperView.context;
                ArrayList arrayList6 = mineWallpaperView.items;
                if (arrayList6 != null) {
                    arrayList6.clear();
                } else {
                    mineWallpaperView.items = new ArrayList();
                }
                try {
                    PackageManager packageManager2 = context2.getPackageManager();
                    Intent intent2 = new Intent("com.gau.go.launcherex.theme");
                    mineWallpaperView.collectThemes(packageManager2, packageManager2.queryIntentActivities(intent2, 0));
                    Intent intent3 = new Intent("org.adw.launcher.THEMES");
                    mineWallpaperView.collectThemes(packageManager2, packageManager2.queryIntentActivities(intent3, 0));
                    Intent intent4 = new Intent("com.oplus.launcher.themes");
                    mineWallpaperView.collectThemes(packageManager2, packageManager2.queryIntentActivities(intent4, 0));
                    Intent intent5 = new Intent("android.intent.action.MAIN");
                    intent5.addCategory("com.fede.launcher.THEME_ICONPACK");
                    mineWallpaperView.collectThemes(packageManager2, packageManager2.queryIntentActivities(intent5, 0));
                    Intent intent6 = new Intent("android.intent.action.MAIN");
                    intent6.addCategory("com.anddoes.launcher.THEME");
                    mineWallpaperView.collectThemes(packageManager2, packageManager2.queryIntentActivities(intent6, 0));
                } catch (Exception | OutOfMemoryError ignored) {
                }
                // For each theme, the drawable named by its theme_wallpaper string is copied to
                // wallpaperPath. A failure for one theme is printed and the loop goes on with the
                // next.
                Iterator it2 = mineWallpaperView.items.iterator();
                while (it2.hasNext()) {
                    ThemeItem themeItem2 = (ThemeItem) it2.next();
                    InputStream openRawResource = null;
                    BufferedOutputStream bufferedOutputStream = null;
                    FileOutputStream fileOutputStream = null;
                    try {
                        Resources resources = context2.createPackageContext(themeItem2.pkg, Context.CONTEXT_IGNORE_SECURITY).getResources();
                        int identifier3 = resources.getIdentifier("theme_wallpaper", "string", themeItem2.pkg);
                        if (identifier3 > 0) {
                            int identifier4 = resources.getIdentifier(resources.getString(identifier3), "drawable", themeItem2.pkg);
                            if (identifier4 > 0) {
                                openRawResource = resources.openRawResource(identifier4);
                                fileOutputStream = new FileOutputStream(new File(themeItem2.wallpaperPath));
                                bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                                // The first loop writes single bytes while at least 1024 bytes are
                                // reported available; the second copies what is left until read
                                // returns -1, so together they copy the whole stream.
                                while (openRawResource.available() >= 1024) {
                                    bufferedOutputStream.write(openRawResource.read());
                                }
                                while (true) {
                                    int read = openRawResource.read();
                                    if (read == -1) {
                                        break;
                                    }
                                    bufferedOutputStream.write(read);
                                }
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    } finally {
                        // When no drawable is found, all three streams are still null when they
                        // reach the close helpers.
                        RandomUtils.closeInput(openRawResource);
                        RandomUtils.closeOutput(bufferedOutputStream);
                        RandomUtils.closeOutput(fileOutputStream);
                    }
                }
                return;
            case 18:
                FadeDrawable fadeDrawable = (FadeDrawable) payload;
                // Progress is elapsed uptime divided by duration, capped at 1: for example, 120 ms
                // into a 300 ms fade gives 0.4. At 1 the fade stops. While it runs, updater is
                // rescheduled about 16 ms later, and every run invalidates so the new progress is
                // drawn.
                fadeDrawable.progress = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - fadeDrawable.startTime)) / fadeDrawable.duration);
                if (fadeDrawable.progress == 1.0f) {
                    fadeDrawable.running = false;
                }
                if (fadeDrawable.running) {
                    fadeDrawable.scheduleSelf(fadeDrawable.updater, SystemClock.uptimeMillis() + 16);
                }
                fadeDrawable.invalidateSelf();
                return;
            case 19:
                ((SharedPreferences.Editor) payload).commit();
                return;
            case 20:
                LauncherInit launcherInit = (LauncherInit) payload;
                Context context3 = (Context) launcherInit.context;
                // Caches the preferences instance by name in preferencesMap so later lookups reuse
                // it; mode 0 opens the file as private to the app.
                String prefsName = LauncherInit.getPrefName(context3);
                HashMap hashMap2 = (HashMap) launcherInit.preferencesMap;
                SharedPreferences sharedPreferences = (SharedPreferences) hashMap2.get(prefsName);
                if (sharedPreferences == null) {
                    sharedPreferences = context3.getSharedPreferences(prefsName, 0);
                    hashMap2.put(prefsName, sharedPreferences);
                }
                // Reads the preferences once; the values are not used here.
                try {
                    sharedPreferences.getBoolean("notification_is_transparent", false);
                    sharedPreferences.getBoolean("desktop_hide_notification_bar", false);
                    sharedPreferences.getBoolean("notification_icons_is_dark", false);
                    sharedPreferences.getBoolean("desktop_lock_desktop", false);
                    sharedPreferences.getBoolean("is_first_run_welcome", true);
                    sharedPreferences.getBoolean("key_already_bind_shortcut", false);
                    sharedPreferences.getString("pref_drawer_bg_color_style", "dark_style");
                    sharedPreferences.getBoolean("eye_protection", false);
                    sharedPreferences.getBoolean("protection_timing", false);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 21:
                ((RippleView) payload).invalidate();
                return;
            case 22:
                ((ThemeApplyActivity) ((TaskHolder) payload).payload).applyTheme();
                return;
            case 23:
                // Does the same scan-and-copy as case 17 for this view's item list.
                WallpaperLocalView wallpaperLocalView = (WallpaperLocalView) payload;
                Context context4 = wallpaperLocalView.context;
                ArrayList arrayList7 = wallpaperLocalView.items;
                if (arrayList7 != null) {
                    arrayList7.clear();
                } else {
                    wallpaperLocalView.items = new ArrayList();
                }
                try {
                    PackageManager packageManager3 = context4.getPackageManager();
                    Intent intent7 = new Intent("com.gau.go.launcherex.theme");
                    wallpaperLocalView.collectThemes(packageManager3, packageManager3.queryIntentActivities(intent7, 0));
                    Intent intent8 = new Intent("org.adw.launcher.THEMES");
                    wallpaperLocalView.collectThemes(packageManager3, packageManager3.queryIntentActivities(intent8, 0));
                    Intent intent9 = new Intent("com.oplus.launcher.themes");
                    wallpaperLocalView.collectThemes(packageManager3, packageManager3.queryIntentActivities(intent9, 0));
                    Intent intent10 = new Intent("android.intent.action.MAIN");
                    intent10.addCategory("com.fede.launcher.THEME_ICONPACK");
                    wallpaperLocalView.collectThemes(packageManager3, packageManager3.queryIntentActivities(intent10, 0));
                    Intent intent11 = new Intent("android.intent.action.MAIN");
                    intent11.addCategory("com.anddoes.launcher.THEME");
                    wallpaperLocalView.collectThemes(packageManager3, packageManager3.queryIntentActivities(intent11, 0));
                } catch (Exception | OutOfMemoryError ignored) {
                }
                Iterator it3 = wallpaperLocalView.items.iterator();
                while (it3.hasNext()) {
                    ThemeItem themeItem3 = (ThemeItem) it3.next();
                    InputStream openRawResource2 = null;
                    BufferedOutputStream bufferedOutputStream2 = null;
                    FileOutputStream fileOutputStream2 = null;
                    try {
                        Resources resources2 = context4.createPackageContext(themeItem3.pkg, Context.CONTEXT_IGNORE_SECURITY).getResources();
                        int identifier5 = resources2.getIdentifier("theme_wallpaper", "string", themeItem3.pkg);
                        if (identifier5 > 0) {
                            int identifier6 = resources2.getIdentifier(resources2.getString(identifier5), "drawable", themeItem3.pkg);
                            if (identifier6 > 0) {
                                openRawResource2 = resources2.openRawResource(identifier6);
                                fileOutputStream2 = new FileOutputStream(new File(themeItem3.wallpaperPath));
                                bufferedOutputStream2 = new BufferedOutputStream(fileOutputStream2);
                                while (openRawResource2.available() >= 1024) {
                                    bufferedOutputStream2.write(openRawResource2.read());
                                }
                                while (true) {
                                    int read2 = openRawResource2.read();
                                    if (read2 == -1) {
                                        break;
                                    }
                                    bufferedOutputStream2.write(read2);
                                }
                            }
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    } finally {
                        RandomUtils.closeInput(openRawResource2);
                        RandomUtils.closeOutput(bufferedOutputStream2);
                        RandomUtils.closeOutput(fileOutputStream2);
                    }
                }
                return;
            case 24:
                WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) payload;
                try {
                    String forecast = null;
                    // If the stored forecast is not a string, the ClassCastException is caught,
                    // the key is removed with commit, and parsing continues with null.
                    SharedPreferences preferences = widgetWeatherActivity.prefs;
                    try {
                        forecast = preferences.getString("last_weather_forecast", null);
                    } catch (ClassCastException e) {
                        preferences.edit().remove("last_weather_forecast").commit();
                    }
                    WeatherData parse = WeatherParser.parse(forecast);
                    // When parsing gives data and a city is known, the saved location's city and
                    // country replace the parsed ones; the result, which may be null, goes to the
                    // handler with what set to 105.
                    if (parse != null && !TextUtils.isEmpty(widgetWeatherActivity.location.city)) {
                        parse.city = widgetWeatherActivity.location.city;
                        parse.country = widgetWeatherActivity.location.country;
                    }
                    Message obtain = Message.obtain();
                    obtain.what = 105;
                    obtain.obj = parse;
                    widgetWeatherActivity.handler.sendMessage(obtain);
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case 25:
                // Does the same as case 24 for an activity reached through the holder.
                WidgetWeatherActivity widgetWeatherActivity2 = ((WeatherHolder) payload).activity;
                try {
                    String forecast = null;
                    SharedPreferences sharedPreferences2 = widgetWeatherActivity2.prefs;
                    try {
                        forecast = sharedPreferences2.getString("last_weather_forecast", null);
                    } catch (ClassCastException e) {
                        sharedPreferences2.edit().remove("last_weather_forecast").commit();
                    }
                    WeatherData parse2 = WeatherParser.parse(forecast);
                    if (parse2 != null && !TextUtils.isEmpty(widgetWeatherActivity2.location.city)) {
                        parse2.city = widgetWeatherActivity2.location.city;
                        parse2.country = widgetWeatherActivity2.location.country;
                    }
                    Message obtain2 = Message.obtain();
                    obtain2.what = 105;
                    obtain2.obj = parse2;
                    widgetWeatherActivity2.handler.sendMessage(obtain2);
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            default:
                // Reached by any code outside 0 to 25. It posts a TaskRunner built from this
                // runnable and code 3 to run after 10 seconds on the store's handler. It then
                // starts a new WallpaperSetTask that holds the handler and only a weak reference
                // to the store, and records that task as loadTask.
                wallpaper3dStoreMain wallpaper3dstoremain = (wallpaper3dStoreMain) payload;
                Handler handler = wallpaper3dstoremain.handler;
                handler.postDelayed(new TaskRunner(this, 3), 10000L);
                WallpaperSetTask wallpaperSetTask = new WallpaperSetTask();
                wallpaperSetTask.handler = handler;
                wallpaperSetTask.bitmapRef = new WeakReference<>(wallpaper3dstoremain);
                wallpaper3dstoremain.loadTask = wallpaperSetTask;
                wallpaperSetTask.execute(new Void[0]);
                return;
        }
    }
}
