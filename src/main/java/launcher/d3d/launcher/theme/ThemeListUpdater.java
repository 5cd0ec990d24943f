/*
 * Runs once the "mine" tab's downloaded themes are known. It adds installed theme and icon packs,
 * found through five launcher-theme intents, and then the downloaded themes to the tab's shared
 * list. Each item gets its list index as its position. The view is then told the list changed.
 */
package launcher.d3d.launcher.theme;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.ArrayList;

import unnamed.ThemeData;

/**
 * Posted to the "mine" tab once its downloaded themes are read: after the built-in themes come
 * the installed theme and icon packs, then the downloaded themes.
 */
final class ThemeListUpdater implements Runnable {
    final MineThemeTabView view;
    final ArrayList<ThemeData> downloadedThemes;

    ThemeListUpdater(MineThemeTabView view, ArrayList<ThemeData> downloadedThemes) {
        this.view = view;
        this.downloadedThemes = downloadedThemes;
    }

    @Override
    public void run() {
        // The tab's own list, shared with its adapter. The new items are appended after whatever
        // it already holds.
        ArrayList<ThemeData> themeDataList = MineThemeTabView.getThemeDataList(this.view);
        String applyThemePkg = MineThemeTabView.getApplyThemePkg(this.view);
        PackageManager packageManager = MineThemeTabView.getContext(this.view).getPackageManager();
        ArrayList<ResolveInfo> packs = new ArrayList<>();
        // The five queries can return the same package more than once. Duplicates are dropped
        // below.
        packs.addAll(packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
        packs.addAll(packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
        packs.addAll(packageManager.queryIntentActivities(new Intent("com.oplus.launcher.themes"), 0));
        packs.addAll(packageManager.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory("com.fede.launcher.THEME_ICONPACK"), 0));
        packs.addAll(packageManager.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory("com.anddoes.launcher.THEME"), 0));
        // New items are appended while holding the list's own monitor, so code that locks the same
        // list sees either none or all of the batch.
        synchronized (themeDataList) {
            ArrayList<String> added = new ArrayList<>();
            for (ResolveInfo pack : packs) {
                String pkg = pack.activityInfo.packageName;
                // Only the first activity seen for a package is kept, and its label names the
                // theme.
                if (added.contains(pkg)) {
                    continue;
                }
                added.add(pkg);
                ThemeData themeData = new ThemeData();
                themeData.name = pack.loadLabel(packageManager).toString();
                themeData.packageName = pkg;
                // A theme is marked applied only when its package equals the applied theme
                // package. TextUtils.equals also handles a null name.
                themeData.isApplied = TextUtils.equals(pkg, applyThemePkg);
                // The position equals the list index. For example, if the list already holds 3
                // themes, the first pack gets position 3.
                themeData.position = themeDataList.size();
                themeDataList.add(themeData);
            }
            // Downloaded themes continue the numbering after the last pack.
            for (ThemeData themeData : this.downloadedThemes) {
                themeData.position = themeDataList.size();
                themeDataList.add(themeData);
            }
        }
        // The change is announced after the lock is released.
        MineThemeTabView.notifyThemeListChanged(this.view);
    }
}
