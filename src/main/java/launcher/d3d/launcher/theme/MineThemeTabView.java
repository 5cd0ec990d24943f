/*
 * Shows the user's own themes in a two-column staggered grid: built-in entries picked by the
 * launcher variant flags, followed by downloaded themes read from a JSON config and found on
 * internal or SD card storage. onStart builds the built-in list, attaches an adapter that decodes
 * preview bitmaps from each theme's package on demand, and loads the configs on a background
 * thread. The results go to a ThemeListUpdater posted on the view. mThemeDataList and mApplyMap
 * are shared state: the map gives each built-in package its list index, so the old applied flag
 * can be cleared when another theme takes over. An "uninstall_theme" broadcast, registered in
 * onCreate, runs handleUninstall, which may switch back to the first theme, set its wallpaper and
 * refresh the grid.
 */
package launcher.d3d.launcher.theme;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.welrovan.theme.IconThemeBase;
import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Objects;

import launcher.d3d.launcher.LauncherApplication;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;
import launcher.d3d.launcher.util.FileUtil;
import launcher.d3d.launcher.util.OsUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AsyncTaskRunner;
import unnamed.BitmapUtil2;
import unnamed.KeyedCallback;
import unnamed.ListUtil;
import unnamed.MainThreadPoster;
import unnamed.PathHelper;
import unnamed.PathUtil;
import unnamed.TaskRunnable2;
import unnamed.ThemeData;
import unnamed.ThemeListAdapter;
import unnamed.ThemePreviewNames;
import unnamed.ThemeRunnable;
import unnamed.WallpaperHelper;

/**
 * A TabView driven by the onCreate, onStart and onDestroy hooks, which set up, fill and tear down
 * the grid. The static accessors further down let the nested runnables, callbacks and helper
 * classes reach this view's private state.
 */
public class MineThemeTabView extends TabView implements AdapterView.OnItemClickListener {
    private RecyclerView mThemeGridView;
    private ThemeListAdapter mThemeListAdapter;
    /**
     * Live list shared with the adapter, which reads it for both item count and binding. Each
     * entry's position field is its index at the time it was added. initDefaultThemeData rebuilds
     * the list while holding a lock on it.
     */
    private final ArrayList<ThemeData> mThemeDataList = new ArrayList<>();
    /**
     * Guards onStart so the grid and adapter are built only once. It is cleared after the first
     * onStart and also by onDestroy, so a later onStart does nothing.
     */
    private boolean isFirstShow = true;
    /**
     * While true, needApplyWallpaper skips setting the wallpaper and returns false. The delayed
     * retry runnable in handleUninstall toggles it so the wallpaper is set once and the theme is
     * applied on the next pass.
     */
    private boolean wallpaperLock = false;
    /**
     * Maps a built-in theme's package name to its index in mThemeDataList. initDefaultThemeData
     * fills it, and it is used to find and clear the isApplied flag of the outgoing theme.
     */
    private HashMap<String, Integer> mApplyMap;
    /**
     * Package name of the currently applied theme. It is compared against each entry to set
     * isApplied, and setApply replaces null with the host package name.
     */
    private String mApplyThemePkg;
    /**
     * Shown while handleUninstall switches to the first theme. refreshAfterApply dismisses it, or
     * the same steps run inline when no wallpaper file exists.
     */
    private ProgressDialog mApplyThemeProgressDialog;
    /**
     * Kept in a field so onDestroy can unregister the same receiver instance that onCreate
     * registered.
     */
    private BroadcastReceiver mBroadcastReceiver;
    private final Context mContext;

    /**
     * Delegates with a default style attribute of 0.
     */
    public MineThemeTabView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Inflates the tab layout into this view at construction, so the grid and loading views that
     * onCreate looks up already exist by the time onCreate runs.
     */
    public MineThemeTabView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.theme_latest_view, this, true);
    }

    /**
     * Clears the list and map, then appends the built-in entries for the first variant flag that
     * is true, and finally the native theme. Each entry's position is the list size just before it
     * is added, so position equals its index and the map points straight at it. For example, on
     * the pie variant AndroidP gets 0, Android_ROUND gets 1 and Native gets 2. isApplied is
     * computed against mApplyThemePkg, so setApply must run first for the flags to be correct.
     */
    private void initDefaultThemeData() {
        synchronized (mThemeDataList) {
            ThemeData themeData;
            this.mThemeDataList.clear();
            // The map is created lazily, so this method also works if it runs before onCreate has
            // created the map.
            if (this.mApplyMap == null) {
                this.mApplyMap = new HashMap<>();
            } else {
                this.mApplyMap.clear();
            }
            // Only one branch contributes, because the flags are tested in order and else-if stops
            // at the first match. A variant matching none of them lists Native alone.
            if (Utilities.IS_PIE_LAUNCHER) {
                themeData = new ThemeData();
                themeData.name = this.mContext.getString(R.string.android_p_theme);
                themeData.packageName = "launcher.d3d.launcher.AndroidP";
                themeData.isLocal = true;
                themeData.isApplied = TextUtils.equals("launcher.d3d.launcher.AndroidP", this.mApplyThemePkg);
                themeData.position = this.mThemeDataList.size();
                this.mThemeDataList.add(themeData);
                // Keyed by package name. Within one branch the packages are distinct, so no entry
                // overwrites another.
                this.mApplyMap.put(themeData.packageName, themeData.position);
                themeData = new ThemeData();
                themeData.name = this.mContext.getString(R.string.android_round_theme);
                themeData.packageName = "launcher.d3d.launcher.Android_ROUND";
                themeData.isApplied = TextUtils.equals("launcher.d3d.launcher.Android_ROUND", this.mApplyThemePkg);
                themeData.isLocal = true;
                themeData.position = this.mThemeDataList.size();
                this.mThemeDataList.add(themeData);
                this.mApplyMap.put(themeData.packageName, themeData.position);
            } else if (Utilities.IS_3D_DROID_LAUNCHER) {
                themeData = new ThemeData();
                themeData.name = this.mContext.getString(R.string.theme_cube_3d_theme);
                themeData.packageName = "launcher.d3d.launcher.cube_3d_theme";
                themeData.isApplied = TextUtils.equals("launcher.d3d.launcher.cube_3d_theme", this.mApplyThemePkg);
                themeData.isLocal = true;
                themeData.position = this.mThemeDataList.size();
                this.mThemeDataList.add(themeData);
                this.mApplyMap.put(themeData.packageName, themeData.position);
                themeData = new ThemeData();
                themeData.name = this.mContext.getString(R.string.theme_cube_3d_3_theme);
                themeData.packageName = "launcher.d3d.launcher.furry";
                themeData.isApplied = TextUtils.equals("launcher.d3d.launcher.furry", this.mApplyThemePkg);
                themeData.isLocal = true;
                themeData.position = this.mThemeDataList.size();
                this.mThemeDataList.add(themeData);
                this.mApplyMap.put(themeData.packageName, themeData.position);
                themeData = new ThemeData();
                themeData.name = this.mContext.getString(R.string.theme_halo_3d_theme);
                themeData.packageName = "com.welrovan.theme.wallpaper_adapter_custom";
                themeData.isApplied = TextUtils.equals("com.welrovan.theme.wallpaper_adapter_custom", this.mApplyThemePkg);
                themeData.position = this.mThemeDataList.size();
                themeData.isLocal = true;
                this.mThemeDataList.add(themeData);
                this.mApplyMap.put(themeData.packageName, themeData.position);
                themeData = new ThemeData();
                themeData.name = this.mContext.getString(R.string.theme_3d_theme);
                themeData.packageName = "launcher.d3d.launcher.3dLive";
                themeData.isApplied = TextUtils.equals("launcher.d3d.launcher.3dLive", this.mApplyThemePkg);
                themeData.isLocal = true;
                themeData.position = this.mThemeDataList.size();
                this.mThemeDataList.add(themeData);
                this.mApplyMap.put(themeData.packageName, themeData.position);
                themeData = new ThemeData();
                themeData.name = this.mContext.getString(R.string.theme_wallpaper_color_theme);
                themeData.packageName = "com.welrovan.theme.wallpaper_adapter";
                themeData.isApplied = TextUtils.equals("com.welrovan.theme.wallpaper_adapter", this.mApplyThemePkg);
                themeData.position = this.mThemeDataList.size();
                this.mThemeDataList.add(themeData);
                this.mApplyMap.put(themeData.packageName, themeData.position);
            } else if (Utilities.IS_MI_LAUNCHER) {
                themeData = new ThemeData();
                themeData.name = this.mContext.getString(R.string.mi_12_theme);
                themeData.packageName = "launcher.d3d.launcher.Mi10";
                themeData.isApplied = TextUtils.equals("launcher.d3d.launcher.Mi10", this.mApplyThemePkg);
                // This entry is the only built-in one that carries preview URLs, a wallpaper
                // drawable and like counts. The others rely on the adapter's fixed preview
                // drawables.
                themeData.previewUrls.add("https://theme.host.example/constellation_theme/miui_preview_default_2.jpg");
                themeData.previewUrl = "https://theme.host.example/constellation_theme/miui_preview_defalut_2.jpg";
                themeData.isLocal = true;
                themeData.position = this.mThemeDataList.size();
                themeData.wallpaperResId = R.drawable.wallpaper_recommend;
                themeData.likeCount = 7398;
                themeData.originalLikeCount = 7398;
                this.mThemeDataList.add(themeData);
                this.mApplyMap.put(themeData.packageName, themeData.position);
                themeData = new ThemeData();
                // Unlike the other built-ins, the two MIUI entries have a zipUrl and an internal
                // themeFilePath. onItemClick therefore sends them to the download page until their
                // folder exists.
                themeData.name = "MIUI Man";
                themeData.shortName = "Man";
                themeData.packageName = "com.welrovan.theme.MIUI Man";
                themeData.isLocal = true;
                themeData.zipUrl = "https://theme.host.example/constellation_theme/MIUI Man.zip";
                themeData.previewUrls.add("https://theme.host.example/constellation_theme/miui_preview_man_2.jpg");
                themeData.previewUrl = "https://theme.host.example/constellation_theme/miui_preview_man_2.jpg";
                // The internal theme directory. deleteThemeFiles builds both the folder path and
                // the zip path from this field.
                themeData.themeFilePath = AsyncTaskRunner.themePath;
                themeData.isApplied = TextUtils.equals(themeData.packageName, this.mApplyThemePkg);
                themeData.position = this.mThemeDataList.size();
                themeData.size = 0.12;
                themeData.likeCount = 5342;
                this.mThemeDataList.add(themeData);
                this.mApplyMap.put(themeData.packageName, themeData.position);
                themeData = new ThemeData();
                themeData.name = "MIUI Lady";
                themeData.shortName = "Lady";
                themeData.packageName = "com.welrovan.theme.MIUI Lady";
                themeData.isLocal = true;
                themeData.zipUrl = "https://theme.host.example/constellation_theme/MIUI Lady.zip";
                themeData.previewUrls.add("https://theme.host.example/constellation_theme/miui_preview_lady_2.jpg");
                themeData.previewUrl = "https://theme.host.example/constellation_theme/miui_preview_lady_2.jpg";
                themeData.themeFilePath = AsyncTaskRunner.themePath;
                themeData.isApplied = TextUtils.equals(themeData.packageName, this.mApplyThemePkg);
                themeData.position = this.mThemeDataList.size();
                themeData.size = 0.12;
                themeData.likeCount = 4811;
                this.mThemeDataList.add(themeData);
                this.mApplyMap.put(themeData.packageName, themeData.position);
                themeData = new ThemeData();
                themeData.name = this.mContext.getString(R.string.mi_12_unbounded);
                themeData.packageName = "launcher.d3d.launcher.Mi10_UNBOUNDED";
                themeData.isApplied = TextUtils.equals("launcher.d3d.launcher.Mi10_UNBOUNDED", this.mApplyThemePkg);
                themeData.isLocal = true;
                themeData.position = this.mThemeDataList.size();
                this.mThemeDataList.add(themeData);
                this.mApplyMap.put(themeData.packageName, themeData.position);
                themeData = new ThemeData();
                themeData.name = this.mContext.getString(R.string.android_p_theme);
                themeData.packageName = "launcher.d3d.launcher.AndroidP";
                themeData.isApplied = TextUtils.equals("launcher.d3d.launcher.AndroidP", this.mApplyThemePkg);
                themeData.isLocal = true;
                themeData.position = this.mThemeDataList.size();
                this.mThemeDataList.add(themeData);
                this.mApplyMap.put(themeData.packageName, themeData.position);
                themeData = new ThemeData();
                themeData.name = this.mContext.getString(R.string.android_round_theme);
                themeData.packageName = "launcher.d3d.launcher.Android_ROUND";
                themeData.isApplied = TextUtils.equals("launcher.d3d.launcher.Android_ROUND", this.mApplyThemePkg);
                themeData.isLocal = true;
                themeData.position = this.mThemeDataList.size();
                this.mThemeDataList.add(themeData);
                this.mApplyMap.put(themeData.packageName, themeData.position);
            } else if (Utilities.IS_NOTE_LAUNCHER) {
                themeData = new ThemeData();
                themeData.name = this.mContext.getString(R.string.galaxy_theme);
                themeData.packageName = "launcher.d3d.launcher.galaxy";
                themeData.isApplied = TextUtils.equals("launcher.d3d.launcher.galaxy", this.mApplyThemePkg);
                themeData.isLocal = true;
                themeData.position = this.mThemeDataList.size();
                this.mThemeDataList.add(themeData);
                this.mApplyMap.put(themeData.packageName, themeData.position);
                themeData = new ThemeData();
                themeData.name = this.mContext.getString(R.string.android_round_theme);
                themeData.packageName = "launcher.d3d.launcher.Android_ROUND";
                themeData.isApplied = TextUtils.equals("launcher.d3d.launcher.Android_ROUND", this.mApplyThemePkg);
                themeData.isLocal = true;
                themeData.position = this.mThemeDataList.size();
                this.mThemeDataList.add(themeData);
                this.mApplyMap.put(themeData.packageName, themeData.position);
            } else if (Utilities.IS_3D_LAUNCHER || Utilities.IS_3D_EFFECT_LAUNCHER) {
                themeData = new ThemeData();
                themeData.name = this.mContext.getString(R.string.theme_3d_theme);
                themeData.packageName = "launcher.d3d.launcher.3dLive";
                themeData.isApplied = TextUtils.equals("launcher.d3d.launcher.3dLive", this.mApplyThemePkg);
                themeData.isLocal = true;
                themeData.position = this.mThemeDataList.size();
                this.mThemeDataList.add(themeData);
                this.mApplyMap.put(themeData.packageName, themeData.position);
            }
            // Native is appended after every variant branch, so it is always the last built-in
            // entry.
            themeData = new ThemeData();
            themeData.name = this.mContext.getString(R.string.native_theme);
            themeData.packageName = "launcher.d3d.launcher.Native";
            themeData.isApplied = TextUtils.equals("launcher.d3d.launcher.Native", this.mApplyThemePkg);
            themeData.isLocal = true;
            themeData.position = this.mThemeDataList.size();
            this.mThemeDataList.add(themeData);
            this.mApplyMap.put(themeData.packageName, themeData.position);
        }
    }

    /**
     * Rebuilds the list through update, then broadcasts the uninstalled action, restricted to the
     * host package, so that package's receivers can react to the removal.
     */
    public static void afterUninstall(MineThemeTabView view, File file) {
        file.getPath();
        Objects.toString(Thread.currentThread());
        view.update();
        Intent intent = new Intent();
        intent.setAction("com.welrovan.themeaction_uninstalled_theme");
        intent.setPackage("launcher.d3d.launcher");
        view.mContext.sendBroadcast(intent);
    }

    /**
     * Removes both the unpacked theme folder and its zip. The zip name replaces spaces with %20,
     * so a package ending in ".MIUI Man" gives the folder "MIUI Man" and the file
     * "MIUI%20Man.zip". If neither exists the method returns early and posts nothing. The folder
     * path goes through PathUtil.appendPath, while the zip path is plain concatenation with
     * themeFilePath.
     */
    public static void deleteThemeFiles(MineThemeTabView view, String pkg, int position) {
        // strip the "com.welrovan.theme." prefix to get the theme folder name
        String fileName = pkg.substring(19);
        ArrayList<ThemeData> themeDataList = view.mThemeDataList;
        File themeDir = new File(PathUtil.appendPath(new StringBuilder(), themeDataList.get(position).themeFilePath, fileName));
        File zipFile = new File(themeDataList.get(position).themeFilePath + fileName.replace(" ", "%20") + ".zip");
        if (!themeDir.exists() && !zipFile.exists()) {
            return;
        }
        AsyncTaskRunner.deleteDirectory(themeDir.getPath());
        AsyncTaskRunner.deleteFile(zipFile.getPath());
        themeDir.getPath();
        Objects.toString(Thread.currentThread());
        // The deletions run on the calling thread. The follow-up ThemeRunnable is then posted to
        // run later on the view's thread.
        view.post(new ThemeRunnable(23, view, themeDir));
    }

    /**
     * These static accessors and setters return or replace the live fields themselves. Changes
     * made through them are seen at once by the adapter and by the applied-theme bookkeeping.
     */
    public static HashMap<String, Integer> getApplyMap(MineThemeTabView view) {
        return view.mApplyMap;
    }

    public static String getApplyThemePkg(MineThemeTabView view) {
        return view.mApplyThemePkg;
    }

    public static Context getContext(MineThemeTabView view) {
        return view.mContext;
    }

    public static ArrayList<ThemeData> getThemeDataList(MineThemeTabView view) {
        return view.mThemeDataList;
    }

    public static void setApplyThemePkg(MineThemeTabView view, String applyThemePkg) {
        view.mApplyThemePkg = applyThemePkg;
    }

    /**
     * Used only by the delayed apply runnable to switch wallpaper setting off and on around its
     * retry.
     */
    public static void setWallpaperLock(MineThemeTabView view, boolean wallpaperLock) {
        view.wallpaperLock = wallpaperLock;
    }

    /**
     * Ends an apply. Dismiss errors are swallowed, so a dialog whose window is already gone does
     * not abort the refresh, and then the adapter redraws the changed isApplied flags. It is
     * called from onPostExecute and from a posted runnable, both on the main thread.
     */
    public static void refreshAfterApply(MineThemeTabView view) {
        ProgressDialog dialog = view.mApplyThemeProgressDialog;
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception exception) {
            }
        }
        RecyclerView.Adapter adapter = view.mThemeListAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on a background thread. It reads the config text, parses its "themes" array, keeps only
     * entries whose folder exists internally or on the SD card, and sorts them newest first. It
     * returns an empty list when the config cannot be read or is null.
     */
    public static ArrayList<ThemeData> loadThemeConfigs(MineThemeTabView view) {
        String config = null;
        try {
            config = ThemeConfigService.readConfig();
        } catch (Exception exception) {
        }
        ArrayList<ThemeData> list = new ArrayList<>();
        if (config != null) {
            try {
                JSONArray themes = new JSONObject(config).getJSONArray("themes");
                for (int i = 0; i < themes.length(); i++) {
                    JSONObject theme = themes.getJSONObject(i);
                    ThemeData themeData = new ThemeData();
                    ArrayList<String> categories = themeData.categories;
                    ArrayList<String> previewUrls = themeData.previewUrls;
                    ArrayList<String> tallPreviewUrls = themeData.tallPreviewUrls;
                    // A missing version counts as 1. Entries with a version above 2 are skipped
                    // entirely.
                    int version = theme.optInt("theme_version", 1);
                    String configPath = ThemeConfigService.configPath;
                    if (version <= 2) {
                        themeData.name = theme.optString("theme_name");
                        themeData.themeFilePath = AsyncTaskRunner.themePath;
                        themeData.themeId = theme.optInt("theme_id");
                        themeData.likeCount = theme.optInt("theme_like");
                        previewUrls.clear();
                        JSONArray previews = theme.getJSONArray("theme_preview");
                        for (int j = 0; j < previews.length(); j++) {
                            String url = previews.getString(j);
                            int baseId = IconThemeBase.baseId;
                            // The allowed-characters argument keeps URL structure such as ':',
                            // '/', '?', '&', '=' and existing '%' escapes, while other characters
                            // are escaped. For example, a space becomes %20.
                            previewUrls.add(Uri.encode(url, "-![.:/,%?&=]"));
                        }
                        // Optional. When the key is absent the tall preview list is left as the
                        // ThemeData default.
                        JSONArray tallPreviews = theme.optJSONArray("theme_preview_9-19");
                        if (tallPreviews != null) {
                            tallPreviewUrls.clear();
                            for (int j = 0; j < tallPreviews.length(); j++) {
                                String url = tallPreviews.getString(j);
                                int baseId = IconThemeBase.baseId;
                                tallPreviewUrls.add(Uri.encode(url, "-![.:/,%?&=]"));
                            }
                        }
                        // The card preview prefers the first tall preview, then the first regular
                        // preview. If both lists are empty, previewUrl keeps its default.
                        if (ListUtil.isNotEmpty(tallPreviewUrls)) {
                            themeData.previewUrl = tallPreviewUrls.get(0);
                        } else if (ListUtil.isNotEmpty(previewUrls)) {
                            themeData.previewUrl = previewUrls.get(0);
                        }
                        categories.clear();
                        // getJSONArray throws when a key is missing. Because the catch surrounds
                        // the whole loop, that stops parsing of this entry and all later ones, but
                        // entries added earlier are kept.
                        JSONArray categoryNames = theme.getJSONArray("category_name");
                        for (int j = 0; j < categoryNames.length(); j++) {
                            categories.add(categoryNames.getString(j));
                        }
                        if (!categories.isEmpty()) {
                            themeData.category = categories.get(0);
                        }
                        themeData.zipUrl = theme.optString("zip_url");
                        themeData.isLocal = true;
                        // The package name is built from the theme name, so config themes get
                        // packages like the prefix plus "Foo". isApplied is computed against that
                        // derived name.
                        themeData.isApplied = TextUtils.equals(themeData.packageName = "com.welrovan.theme." + themeData.name, view.mApplyThemePkg);
                        // The prefix "com.welrovan.theme." is 19 characters, so
                        // "com.welrovan.theme.Foo" gives the folder name "Foo".
                        String fileName = themeData.packageName.substring(19);
                        // only themes that were downloaded to internal or SD card storage are listed
                        File file = new File(themeData.themeFilePath + fileName);
                        // The internal directory is checked first. If the folder is not there,
                        // themeFilePath is switched to the SD card path, so later file operations
                        // on this entry use the storage where it was found.
                        if (file.exists()) {
                            themeData.lastModified = file.lastModified();
                            list.add(themeData);
                        } else {
                            themeData.themeFilePath = FileUtil.getSDCardThemePath();
                            File sdCardFile = new File(themeData.themeFilePath + fileName);
                            if (sdCardFile.exists()) {
                                themeData.lastModified = sdCardFile.lastModified();
                                list.add(themeData);
                            }
                        }
                    }
                }
            } catch (Exception exception) {
            }
            try {
                // newest themes first
                Collections.sort(list, new Comparator<ThemeData>() {
                    @Override
                    public final int compare(ThemeData themeData, ThemeData themeData2) {
                        long l = themeData.lastModified;
                        long l2 = themeData2.lastModified;
                        if (l > l2) {
                            return -1;
                        }
                        if (l == l2) {
                            return 0;
                        }
                        return 1;
                    }
                });
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Does nothing when the entry at position is one of the built-in packages. Otherwise, if the
     * removed pkg is the applied theme and the first list entry is not already applied, it
     * switches to the first entry. In every non-built-in case it ends by posting a TaskRunnable2
     * with the package name and position. The protected package is read from the list, while the
     * applied check uses the broadcast's pkg.
     */
    public static void handleUninstall(final MineThemeTabView view, String pkg, int position) {
        ArrayList<ThemeData> themeDataList = view.mThemeDataList;
        String packageName = themeDataList.get(position).packageName;
        // built-in themes cannot be uninstalled
        if (!TextUtils.equals("launcher.d3d.launcher.Native", packageName)
                && !TextUtils.equals("launcher.d3d.launcher.AndroidP", packageName)
                && !TextUtils.equals("launcher.d3d.launcher.Android_ROUND", packageName)
                && !TextUtils.equals("launcher.d3d.launcher.Mi10", packageName)
                && !TextUtils.equals("launcher.d3d.launcher.3dLive", packageName)
                && !TextUtils.equals("launcher.d3d.launcher.cube_3d_theme", packageName)
                && !TextUtils.equals("launcher.d3d.launcher.cube_3d_theme_2", packageName)
                && !TextUtils.equals("com.welrovan.theme.wallpaper_adapter", packageName)
                && !TextUtils.equals("com.welrovan.theme.wallpaper_adapter_custom", packageName)
                && !TextUtils.equals("launcher.d3d.launcher.Mi10_UNBOUNDED", packageName)) {
            // the applied theme is being removed, so fall back to the first theme
            if (TextUtils.equals(view.mApplyThemePkg, pkg)) {
                Context context = view.mContext;
                ThemeData themeData = themeDataList.get(0);
                if (!themeData.isApplied) {
                    try {
                        // The dialog is created only when the context is not a destroyed activity.
                        // Any exception from showing it is ignored, and the switch continues
                        // without a dialog.
                        if (!(context instanceof Activity) || !((Activity) context).isDestroyed()) {
                            view.mApplyThemeProgressDialog = new ProgressDialog(context);
                            view.mApplyThemeProgressDialog.setMessage(context.getString(R.string.applying_theme));
                            view.mApplyThemeProgressDialog.show();
                        }
                    } catch (Exception exception) {
                    }
                    // For a local first theme the flags are updated at once. The outgoing entry is
                    // found through mApplyMap, and when its package has no map entry, index 1 is
                    // cleared instead.
                    if (themeData.isLocal) {
                        themeDataList.get(view.mApplyMap.get(view.mApplyThemePkg) == null ? 1
                                : view.mApplyMap.get(view.mApplyThemePkg).intValue()).isApplied = false;
                        view.mApplyThemePkg = themeData.packageName;
                        themeData.isApplied = true;
                        String fileName = themeData.packageName.substring(19);
                        // Asks the host package to apply the theme, passing the folder name (the
                        // package with the 19-character prefix removed), the package and the
                        // display name.
                        Intent intent = new Intent("launcher.d3d.launcher.ACTION_APPLY_THEME");
                        intent.putExtra("EXTRA_THEME_FILE_NAME", fileName);
                        intent.putExtra("EXTRA_THEME_PKG", themeData.packageName);
                        intent.putExtra("EXTRA_THEME_NAME", themeData.name);
                        intent.setPackage("launcher.d3d.launcher");
                        context.sendBroadcast(intent);
                        String themeName = themeData.name.trim();
                        // Looks for wallpaper.jpg in the trimmed theme name's folder under the
                        // internal theme path, then under the SD card path. If neither file
                        // exists, it only refreshes.
                        String wallpaperPath = PathHelper.buildPath(new StringBuilder(), AsyncTaskRunner.themePath, themeName, "/wallpaper.jpg");
                        if (AsyncTaskRunner.fileExists(wallpaperPath)) {
                            // Decoding and setting the wallpaper run on the thread pool. The
                            // bitmap is scaled to the screen size and set as the home wallpaper,
                            // and on Android N and later also as the lock wallpaper. A null bitmap
                            // leaves the wallpaper unchanged, but onPostExecute still refreshes on
                            // the main thread.
                            new AsyncTask<String, Void, Void>() {
                                @Override
                                protected final Void doInBackground(String... paths) {
                                    Bitmap bitmap = BitmapUtil2.loadBitmap(paths[0]);
                                    if (bitmap != null) {
                                        view.mContext.getResources();
                                        PointF screenSize = WallpaperHelper.getScreenSize((WindowManager) view.mContext.getSystemService("window"));
                                        Bitmap scaled = WallpaperHelper.scaleToScreen(bitmap, screenSize);
                                        WallpaperHelper.setHomeWallpaper(view.mContext, scaled, screenSize);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            WallpaperHelper.setLockWallpaper(view.mContext, scaled, screenSize, 2);
                                        }
                                        WallpaperHelper.notifyWallpaperChanged(view.mContext);
                                    }
                                    return null;
                                }

                                @Override
                                protected final void onPostExecute(Void result) {
                                    MineThemeTabView.refreshAfterApply(view);
                                    super.onPostExecute(result);
                                }
                            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{wallpaperPath});
                        } else {
                            String sdCardWallpaperPath = FileUtil.getSDCardThemePath() + themeName + "/wallpaper.jpg";
                            if (AsyncTaskRunner.fileExists(sdCardWallpaperPath)) {
                                // Same work as the internal-path task, fed the SD card wallpaper
                                // path instead.
                                new AsyncTask<String, Void, Void>() {
                                    @Override
                                    protected final Void doInBackground(String... paths) {
                                        Bitmap bitmap = BitmapUtil2.loadBitmap(paths[0]);
                                        if (bitmap != null) {
                                            view.mContext.getResources();
                                            PointF screenSize = WallpaperHelper.getScreenSize((WindowManager) view.mContext.getSystemService("window"));
                                            Bitmap scaled = WallpaperHelper.scaleToScreen(bitmap, screenSize);
                                            WallpaperHelper.setHomeWallpaper(view.mContext, scaled, screenSize);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                WallpaperHelper.setLockWallpaper(view.mContext, scaled, screenSize, 2);
                                            }
                                            WallpaperHelper.notifyWallpaperChanged(view.mContext);
                                        }
                                        return null;
                                    }

                                    @Override
                                    protected final void onPostExecute(Void result) {
                                        MineThemeTabView.refreshAfterApply(view);
                                        super.onPostExecute(result);
                                    }
                                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{sdCardWallpaperPath});
                            } else {
                                // No wallpaper file was found anywhere, so the same
                                // dismiss-and-notify steps as refreshAfterApply run inline.
                                ProgressDialog dialog = view.mApplyThemeProgressDialog;
                                if (dialog != null) {
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception exception) {
                                    }
                                }
                                RecyclerView.Adapter adapter = view.mThemeListAdapter;
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        // For a non-local first theme this runs after 100 ms. If the theme package
                        // names a wallpaper drawable, the first pass sets it, locks, and re-runs
                        // after 500 ms; the second pass, seeing the lock, skips the wallpaper,
                        // unlocks and applies the theme. A package without a wallpaper resource is
                        // applied on the first pass.
                        view.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                ThemeData first = MineThemeTabView.getThemeDataList(view).get(0);
                                if (view.needApplyWallpaper(first.packageName)) {
                                    MineThemeTabView.setWallpaperLock(view, true);
                                    view.postDelayed(this, 500L);
                                    return;
                                }
                                MineThemeTabView.setWallpaperLock(view, false);
                                try {
                                    if (MineThemeTabView.getApplyThemePkg(view) != null) {
                                        // The apply broadcast is sent only when the first theme
                                        // differs from the current one. The flag bookkeeping below
                                        // runs in either case.
                                        if (!MineThemeTabView.getApplyThemePkg(view).equals(first.packageName)) {
                                            Intent intent = new Intent("launcher.d3d.launcher.ACTION_APPLY_THEME");
                                            intent.putExtra("EXTRA_THEME_PKG", first.packageName);
                                            intent.putExtra("EXTRA_THEME_NAME", first.name);
                                            intent.setPackage("launcher.d3d.launcher");
                                            MineThemeTabView.getContext(view).sendBroadcast(intent);
                                        }
                                        // As in the local path, a package missing from the map
                                        // falls back to index 1 when clearing the old flag.
                                        int appliedPosition = MineThemeTabView.getApplyMap(view).get(MineThemeTabView.getApplyThemePkg(view)) == null ? 1
                                                : MineThemeTabView.getApplyMap(view).get(MineThemeTabView.getApplyThemePkg(view)).intValue();
                                        MineThemeTabView.getThemeDataList(view).get(appliedPosition).isApplied = false;
                                        MineThemeTabView.setApplyThemePkg(view, first.packageName);
                                        first.isApplied = true;
                                    }
                                } catch (Exception exception) {
                                }
                                // Runs even when no theme was recorded as applied or an exception
                                // was swallowed, so the dialog is always dismissed.
                                MineThemeTabView.refreshAfterApply(view);
                            }
                        }, 100L);
                    }
                }
            }
            // Posted whether or not the applied theme was switched, carrying the package taken
            // from the list at position.
            MainThreadPoster.post(new TaskRunnable2(view, packageName, position));
        }
    }

    /**
     * The adapter exists only after the first onStart, hence the null check.
     */
    public static void notifyThemeListChanged(MineThemeTabView view) {
        RecyclerView.Adapter adapter = view.mThemeListAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Both tests and acts. It opens the theme package's resources, looks up the "theme_wallpaper"
     * string, which holds a drawable name, resolves that drawable and sets it as the wallpaper,
     * returning true. It returns false when the package is not installed, either resource is
     * missing, or wallpaperLock is set.
     */
    public final boolean needApplyWallpaper(String pkg) {
        try {
            // A package that is not installed throws NameNotFoundException, which is caught here
            // and reported as false.
            Resources resources = this.mContext.createPackageContext(pkg, Context.CONTEXT_IGNORE_SECURITY).getResources();
            int nameId = resources.getIdentifier("theme_wallpaper", "string", pkg);
            if (nameId > 0) {
                int wallpaperId = resources.getIdentifier(resources.getString(nameId), "drawable", pkg);
                if (wallpaperId > 0 && !this.wallpaperLock) {
                    OsUtil.setWallpaperByResId(LauncherApplication.getContext(), resources, wallpaperId);
                    return true;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Looks up the grid, hides the loading indicator and creates the apply map. It then registers
     * a non-exported receiver, so only broadcasts from this app reach handleUninstall.
     */
    @Override
    public final void onCreate() {
        this.mThemeGridView = (RecyclerView) this.findViewById(R.id.grid_view);
        View view = this.findViewById(R.id.progress_loading);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        this.mApplyMap = new HashMap<>();
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                if (TextUtils.equals(intent.getAction(), "uninstall_theme")) {
                    // When the extra is missing, the position defaults to 0, which is the first
                    // list entry.
                    int position = intent.getIntExtra("uninstall_position", 0);
                    String pkg = intent.getStringExtra("uninstall_pkg");
                    intent.getStringExtra("uninstall_name");
                    MineThemeTabView.handleUninstall(MineThemeTabView.this, pkg, position);
                }
            }
        };
        this.mBroadcastReceiver = broadcastReceiver;
        try {
            // A failed registration is only printed, so the tab still works, just without
            // uninstall handling.
            this.mContext.registerReceiver(broadcastReceiver, new IntentFilter("uninstall_theme"), Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Expects onStart to have created the adapter, since recycle is called without a null check.
     * Clearing isFirstShow stops a later onStart from rebuilding on the cleared list.
     */
    @Override
    public final void onDestroy() {
        this.isFirstShow = false;
        this.mThemeListAdapter.recycle();
        this.mThemeDataList.clear();
        this.mApplyMap.clear();
        try {
            // Unregistering a receiver that was never registered throws. Here that is only
            // printed.
            this.mContext.unregisterReceiver(this.mBroadcastReceiver);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int n, long l) {
        ArrayList<ThemeData> themeDataList = this.mThemeDataList;
        if (n >= themeDataList.size()) return;
        ThemeData themeData = themeDataList.get(n);
        boolean isWallpaperAdapter = TextUtils.equals(themeData.packageName, "com.welrovan.theme.wallpaper_adapter");
        Context context = this.mContext;
        if (isWallpaperAdapter) {
            Intent intent = new Intent(context, CustomizationPickerActivity.class);
            try {
                context.startActivity(intent);
                return;
            } catch (Exception exception) {
                return;
            }
        }
        // themes that are not downloaded yet open the download page
        if (!TextUtils.isEmpty(themeData.zipUrl) && !new File(AsyncTaskRunner.themePath + themeData.name).exists()
                && !new File(FileUtil.getSDCardThemePath() + themeData.name).exists()) {
            Intent intent = new Intent(context, ThemeDownloadActivity.class);
            intent.putExtra("theme_data", themeData);
            try {
                context.startActivity(intent);
                return;
            } catch (Exception exception) {
                return;
            }
        }
        Intent intent = new Intent(context, ThemeApplyActivity.class);
        intent.putExtra("theme_data", themeData);
        intent.putExtra("position", n);
        // Unlike the two branches above, this startActivity is not wrapped in a try, so a launch
        // failure propagates to the caller.
        context.startActivity(intent);
    }

    @Override
    public final void onResume() {
    }

    /**
     * Runs its body only on the first show. It builds the built-in entries, replaces any previous
     * adapter (recycling it first), sets up the grid, then loads config themes in the background.
     * isFirstShow is cleared right away, before the background load finishes.
     */
    @Override
    public final void onStart() {
        if (!this.isFirstShow) {
            return;
        }
        this.initDefaultThemeData();
        ThemeListAdapter adapter = this.mThemeListAdapter;
        if (adapter != null) {
            adapter.recycle();
        }
        this.mThemeListAdapter = new ThemeListAdapter(this.mContext, this.mThemeDataList) {
            // Per-package cache of a one-slot array. The array is stored before decoding, and the
            // slot stays null until a decode succeeds, so a failed decode is tried again on the
            // next call.
            final HashMap<String, Bitmap[]> mBitmaps = new HashMap<>();

            @Override
            public final Bitmap getBitmapByPkg(String pkg) {
                HashMap<String, Bitmap[]> bitmapCache = this.mBitmaps;
                Bitmap[] bitmaps = bitmapCache.get(pkg);
                MineThemeTabView view = MineThemeTabView.this;
                Context context = MineThemeTabView.getContext(view);
                // On first access for a package, the preview is read from that package's own
                // context, falling back to this view's context when the package is not installed.
                if (bitmaps == null) {
                    if (MineThemeTabView.getThemeDataList(view) == null) {
                        return null;
                    }
                    try {
                        context = MineThemeTabView.getContext(view).createPackageContext(pkg, Context.CONTEXT_IGNORE_SECURITY);
                    } catch (PackageManager.NameNotFoundException exception) {
                        context = MineThemeTabView.getContext(view);
                    }
                    if (context == null) {
                        return null;
                    }
                    bitmaps = new Bitmap[1];
                    bitmapCache.put(pkg, bitmaps);
                }
                if (bitmaps[0] == null) {
                    Resources resources = context.getResources();
                    int identifier;
                    // Built-in packages map to fixed preview drawable names, resolved against the
                    // host package name rather than the theme package.
                    if (pkg.equals("launcher.d3d.launcher.Native")) {
                        identifier = resources.getIdentifier("theme_preview_native", "drawable",
                                MineThemeTabView.getContext(view).getPackageName());
                    } else if (pkg.equals("launcher.d3d.launcher.AndroidP")) {
                        identifier = resources.getIdentifier("theme_preview_android_p", "drawable",
                                MineThemeTabView.getContext(view).getPackageName());
                    } else if (pkg.equals("launcher.d3d.launcher.Android_ROUND")) {
                        identifier = resources.getIdentifier("theme_preview_android_o_round", "drawable",
                                MineThemeTabView.getContext(view).getPackageName());
                    } else if (pkg.equals("launcher.d3d.launcher.Mi10_UNBOUNDED")) {
                        identifier = resources.getIdentifier("theme_preview_mi10_unbounded", "drawable",
                                MineThemeTabView.getContext(view).getPackageName());
                    } else if (pkg.equals("launcher.d3d.launcher.galaxy")) {
                        identifier = resources.getIdentifier("theme_preview_galaxy", "drawable",
                                MineThemeTabView.getContext(view).getPackageName());
                    } else if (pkg.equals("launcher.d3d.launcher.3dLive")) {
                        identifier = resources.getIdentifier("theme_preview_3d", "drawable",
                                MineThemeTabView.getContext(view).getPackageName());
                    } else if (pkg.equals("launcher.d3d.launcher.cube_3d_theme")) {
                        identifier = resources.getIdentifier("theme_preview_android_cube_3d", "drawable",
                                MineThemeTabView.getContext(view).getPackageName());
                    } else if (pkg.equals("launcher.d3d.launcher.cube_3d_theme_2")) {
                        identifier = resources.getIdentifier("theme_preview_android_cube_3d", "drawable",
                                MineThemeTabView.getContext(view).getPackageName());
                    } else if (pkg.equals("launcher.d3d.launcher.furry")) {
                        identifier = resources.getIdentifier("theme_preview_android_cube_3d_3", "drawable",
                                MineThemeTabView.getContext(view).getPackageName());
                    } else if (pkg.equals("com.welrovan.theme.wallpaper_adapter")) {
                        identifier = resources.getIdentifier("theme_preview_wallpaper_adapter", "drawable",
                                MineThemeTabView.getContext(view).getPackageName());
                    } else if (pkg.equals("com.welrovan.theme.wallpaper_adapter_custom")) {
                        identifier = resources.getIdentifier("theme_preview_wallpaper_adapter_custom", "drawable",
                                MineThemeTabView.getContext(view).getPackageName());
                    } else {
                        // For other packages, a "theme_preview1" string resource may name the
                        // preview drawable. Otherwise the first four standard names are tried in
                        // order, and the first one that exists is used.
                        String[] previewNames = ThemePreviewNames.THEME_PREVIEW_NAME;
                        Resources themeResources = context.getResources();
                        int previewNameId = themeResources.getIdentifier("theme_preview1", "string", context.getPackageName());
                        if (previewNameId > 0) {
                            identifier = themeResources.getIdentifier(themeResources.getString(previewNameId), "drawable",
                                    context.getPackageName());
                        } else {
                            identifier = 0;
                        }
                        // fall back to the standard preview drawable names
                        if (identifier == 0) {
                            for (int i = 0; i < 4; i++) {
                                identifier = themeResources.getIdentifier(previewNames[i], "drawable", context.getPackageName());
                                if (identifier > 0) {
                                    break;
                                }
                            }
                        }
                    }
                    // Decodes the preview scaled to fit 360 by 640 and caches it in the slot for
                    // later calls.
                    bitmaps[0] = BitmapUtil2.decodeSampledResource(resources, identifier, 360, 640);
                }
                Objects.toString(bitmaps[0]);
                return bitmaps[0];
            }

            @Override
            public final int getItemCount() {
                // Reads the live list, so entries added by ThemeListUpdater appear once the
                // adapter is notified.
                return MineThemeTabView.getThemeDataList(MineThemeTabView.this).size();
            }

            @Override
            public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ThemeData themeData = MineThemeTabView.getThemeDataList(MineThemeTabView.this).get(position);
                // Each bound row gets its own listener holding this adapter, the row's data and
                // its position.
                holder.itemView.setOnClickListener(new ThemeItemClickListener(this, themeData, position));
            }
        };
        // Two columns of varying height, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.invalidateSpanAssignments();
        this.mThemeGridView.setLayoutManager(layoutManager);
        this.mThemeGridView.addItemDecoration(this.mThemeListAdapter.mItemDecoration);
        this.mThemeGridView.setAdapter(this.mThemeListAdapter);
        // Filled on the background thread and read by the callback that runs afterwards, so the
        // result is handed over without touching mThemeDataList off the view's thread.
        final ArrayList<ThemeData> themeDataListTemp = new ArrayList<>();
        AsyncTaskRunner.runAsync(new Runnable() {
            @Override
            public final void run() {
                ArrayList<ThemeData> list = MineThemeTabView.loadThemeConfigs(MineThemeTabView.this);
                themeDataListTemp.addAll(list);
            }
        }, new KeyedCallback() {
            @Override
            public final void back(String string) {
                // The merge into the visible list is posted to run later on the view's thread.
                ThemeListUpdater updater = new ThemeListUpdater(MineThemeTabView.this, themeDataListTemp);
                MineThemeTabView.this.post(updater);
            }
        });
        this.isFirstShow = false;
    }

    @Override
    public final void setApply(String applyThemePkg) {
        this.mApplyThemePkg = applyThemePkg;
        if (applyThemePkg == null) {
            this.mApplyThemePkg = this.mContext.getPackageName();
        }
    }

    @Override
    public final void update() {
        this.initDefaultThemeData();
        RecyclerView.Adapter adapter = this.mThemeListAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        final ArrayList<ThemeData> themeDataListTemp = new ArrayList<>();
        AsyncTaskRunner.runAsync(new Runnable() {
            @Override
            public final void run() {
                ArrayList<ThemeData> list = MineThemeTabView.loadThemeConfigs(MineThemeTabView.this);
                themeDataListTemp.addAll(list);
            }
        }, new KeyedCallback() {
            @Override
            public final void back(String string) {
                ThemeListUpdater updater = new ThemeListUpdater(MineThemeTabView.this, themeDataListTemp);
                MineThemeTabView.this.post(updater);
            }
        });
    }

}
