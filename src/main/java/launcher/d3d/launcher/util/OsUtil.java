package launcher.d3d.launcher.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Path;
import android.graphics.RectF;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.provider.MediaStore;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import launcher.d3d.launcher.AppInfo;
import launcher.d3d.launcher.FolderInfo;
import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.LauncherAppState;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.ShortcutInfo;

public final class OsUtil {
    /**
     * Prime is what the billing code recorded: a verified purchase or an active subscription.
     */
    public static boolean isPrimeUser(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean("is_purchased", false) || prefs.getBoolean("is_subscribed", false);
    }
    /**
     * The calendar app's launch intent, or null when no app takes the calendar category.
     */
    public static Intent getCalenderIntent(PackageManager pm) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_CALENDAR);
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        if (infos == null || infos.isEmpty()) {
            return null;
        }
        ActivityInfo info = infos.get(0).activityInfo;
        intent.setComponent(new ComponentName(info.packageName, info.name));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Total memory in bytes, from the MemTotal line of /proc/meminfo; 0 when it cannot be read.
     */
    public static long getTotalMemorytoLong() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    return Long.parseLong(line.replaceAll("[^0-9]", "")) * 1024;
                }
            }
        } catch (IOException | NumberFormatException e) {
        }
        return 0;
    }

    public static long getAvailMemorytoLong(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.availMem;
    }

    /**
     * A rounded rectangle whose corners run into the straight edges smoothly: each corner takes
     * radius * (1 + smoothing) of its edges, at most half the shorter side.
     */
    public static void setSmoothRoundPath(Path path, RectF rect, int radius, float smoothing) {
        path.reset();
        float p = Math.min(radius * (1 + smoothing), Math.min(rect.width(), rect.height()) / 2f);
        // Handle length: 0.5523 draws a circle; smoothing pulls the handles toward the corner.
        float c = p * Math.min(1f, 0.5523f + 0.4477f * smoothing * 0.6f);
        path.moveTo(rect.left + p, rect.top);
        path.lineTo(rect.right - p, rect.top);
        path.cubicTo(rect.right - p + c, rect.top, rect.right, rect.top + p - c, rect.right, rect.top + p);
        path.lineTo(rect.right, rect.bottom - p);
        path.cubicTo(rect.right, rect.bottom - p + c, rect.right - p + c, rect.bottom, rect.right - p, rect.bottom);
        path.lineTo(rect.left + p, rect.bottom);
        path.cubicTo(rect.left + p - c, rect.bottom, rect.left, rect.bottom - p + c, rect.left, rect.bottom - p);
        path.lineTo(rect.left, rect.top + p);
        path.cubicTo(rect.left, rect.top + p - c, rect.left + p - c, rect.top, rect.left + p, rect.top);
        path.close();
    }

    /**
     * Components stored as "pkg/cls;pkg/cls;".
     */
    public static ArrayList<ComponentName> getComponentNameList(String value) {
        ArrayList<ComponentName> list = new ArrayList<>();
        for (String item : value.split(";")) {
            ComponentName name = ComponentName.unflattenFromString(item);
            if (name != null) {
                list.add(name);
            }
        }
        return list;
    }

    /**
     * The theme of the app's Material dialogs.
     */
    public static int getMaterialDialogTheme(Context context) {
        return launcher.d3d.launcher.R.style.Lib_M3_DayNight_Dialog;
    }

    /**
     * Sets the drawable resource of a package's resources as the wallpaper.
     */
    public static void setWallpaperByResId(Context context, android.content.res.Resources resources, int resId) throws java.io.IOException {
        try (java.io.InputStream in = resources.openRawResource(resId)) {
            android.app.WallpaperManager.getInstance(context).setStream(in);
        }
    }

    /**
     * First run, usage access allowed: the apps used longest in the last week, as the system counts
     * foreground time, go into a "Common apps" folder on the home screen (apps: those to put there
     * instead, or null).
     */
    public static void bindCommonShortcut(Launcher launcher, List<ComponentName> apps) {
        if (apps == null) {
            apps = new ArrayList<>();
            UsageStatsManager usm = (UsageStatsManager) launcher.getSystemService(Context.USAGE_STATS_SERVICE);
            long now = System.currentTimeMillis();
            final Map<String, UsageStats> stats = usm.queryAndAggregateUsageStats(now - 7L * 24 * 60 * 60 * 1000, now);
            ArrayList<String> packages = new ArrayList<>();
            for (UsageStats usage : stats.values()) {
                if (usage.getTotalTimeInForeground() > 0) {
                    packages.add(usage.getPackageName());
                }
            }
            Collections.sort(packages, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return Long.compare(stats.get(b).getTotalTimeInForeground(), stats.get(a).getTotalTimeInForeground());
                }
            });
            for (String packageName : packages) {
                for (AppInfo app : LauncherAppState.getInstance(launcher).getModel().mBgAllAppsList.data) {
                    if (app.componentName.getPackageName().equals(packageName) && !apps.contains(app.componentName)) {
                        apps.add(app.componentName);
                    }
                }
            }
        }
        bindAppsFolder(launcher, launcher.getString(R.string.common_apps_folder), apps);
    }

    /**
     * First run without usage data: the apps the system names for calls, messages, the web, the
     * camera, photos, mail, maps, music and the calendar go into a "Favorites" folder (apps: those
     * to put there instead, or null).
     */
    public static void bindFavoriteShortcut(Launcher launcher, List<ComponentName> apps) {
        if (apps == null) {
            apps = new ArrayList<>();
            Intent[] intents = {
                    new Intent(Intent.ACTION_DIAL),
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MESSAGING),
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_BROWSER),
                    new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_GALLERY),
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL),
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MAPS),
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MUSIC),
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CALENDAR)};
            for (Intent intent : intents) {
                for (ResolveInfo info : launcher.getPackageManager().queryIntentActivities(intent, 0)) {
                    for (AppInfo app : LauncherAppState.getInstance(launcher).getModel().mBgAllAppsList.data) {
                        if (app.componentName.getPackageName().equals(info.activityInfo.packageName)
                                && !apps.contains(app.componentName)) {
                            apps.add(app.componentName);
                        }
                    }
                }
            }
        }
        bindAppsFolder(launcher, launcher.getString(R.string.favorite_apps_folder), apps);
    }

    /**
     * A folder of the apps (the first nine) in the first free cell of the home screen; none when
     * there are no apps.
     */
    private static void bindAppsFolder(Launcher launcher, String title, List<ComponentName> apps) {
        FolderInfo folder = new FolderInfo();
        folder.title = title;
        for (ComponentName name : apps) {
            AppInfo app = LauncherAppState.getInstance(launcher).getModel().mBgAllAppsList.find(name);
            if (app != null && folder.contents.size() < 9) {
                ShortcutInfo shortcut = app.makeShortcut();
                shortcut.cellX = folder.contents.size();
                shortcut.cellY = 0;
                folder.contents.add(shortcut);
            }
        }
        if (!folder.contents.isEmpty()) {
            launcher.addItemToWorkspace(folder);
        }
    }
}
