/*
 * Runs the welcome-guide step where the user picks a launcher theme from a horizontal card
 * carousel. After inflation it fills the item list according to the build-variant flags and wires
 * up the RecyclerView and its adapter. On first pre-draw it sizes the cards to fit the list's
 * height. Confirming the choice runs applySelectedTheme. That method either applies a downloaded
 * zip theme, starts a download, or stores the chosen package and sets a bundled wallpaper. Every
 * path that finishes the step goes through makeViewInvisible, which reveals the sibling view,
 * clears the first-run preference and posts the hide.
 */
package launcher.d3d.launcher.welcomeguide;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;

import launcher.d3d.launcher.Insettable;
import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.OnHideListener;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;
import launcher.d3d.launcher.util.FileUtil;
import launcher.d3d.launcher.util.OsUtil;
import launcher.d3d.launcher.views.RippleView;

import pl.droidsonroids.gif.i;

import unnamed.AdapterConfigs;
import unnamed.HideViewRunnable;
import unnamed.IconAdapterConfig;
import unnamed.IconPackHelper;
import unnamed.LauncherInit;
import unnamed.LogHelper;
import unnamed.MainThreadPoster;
import unnamed.AppUtils;
import unnamed.ThemeDownloadTask;
import unnamed.ThemeRunnable;
import unnamed.WallpaperHelper;

public class ThemeShapeSelectView extends RelativeLayout implements Insettable, View.OnClickListener {
    private static final String ACTION_INSTALLED_THEME = "com.welrovan.themeaction_installed_theme";
    /**
     * Static flag that is set once a theme or themed wallpaper has been applied; nothing in this
     * class resets it.
     */
    public static boolean isChange;
    private final Context mContext;
    private WeakReference<Launcher> mLauncher;
    private RecyclerView themeRv;
    /**
     * The order of this list matters: applySelectedTheme treats index 0 and, for
     * IS_3D_DROID_LAUNCHER, indices 2 and 3 specially.
     */
    private final ArrayList<ThemeShapeBean> items = new ArrayList<>();
    private ThemeShapeAdapter adapter;
    /**
     * Index into items of the checked card; the adapter changes it on click and applySelectedTheme
     * and the receiver read it.
     */
    private int mChecked = 0;
    /**
     * These start-up sizes are only placeholders, replaced by the pre-draw listener once themeRv
     * has a real size.
     */
    private int itemWidth = (int) (1.66f * Resources.getSystem().getDisplayMetrics().widthPixels);
    private int itemHeight = (int) (3.56f * Resources.getSystem().getDisplayMetrics().widthPixels);
    private RippleView check;
    /**
     * Sibling view kept GONE while this step is showing and made VISIBLE again in
     * makeViewInvisible.
     */
    private View brother;
    public OnHideListener mOnHideListener;

    public ThemeShapeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        float displayDensity = Resources.getSystem().getDisplayMetrics().density;
    }

    public ArrayList<ThemeShapeBean> getItems() {
        return items;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getItemChecked() {
        return mChecked;
    }

    public void setItemChecked(int checked) {
        mChecked = checked;
    }

    /**
     * Static entry point used by the install receiver so that it can reach the private
     * applyZipTheme.
     */
    public static void applyThemeBean(ThemeShapeSelectView view, ThemeShapeBean bean) {
        view.applyZipTheme(bean);
    }

    /**
     * Dispatches on the checked item. Index 0 skips all theme work and only tries the bundled
     * wallpaper. Items with a zip URL are applied from disk or downloaded. Other items get their
     * icon pack and package preference written before the wallpaper step. Requires a non-empty
     * items list, because get(mChecked) throws otherwise.
     */
    public static void applySelectedTheme(ThemeShapeSelectView view) {
        Context mContext = view.mContext;
        ThemeShapeBean bean = view.items.get(view.mChecked);
        if (view.mChecked != 0) {
            String themeZipUrl = bean.themeZipUrl;
            String themePkgName = bean.themePkgName;
            // A non-empty zip URL means the theme ships as a downloaded archive, so the package
            // and wallpaper steps below are skipped.
            if (!TextUtils.isEmpty(themeZipUrl)) {
                String themeFilePath = FileUtil.getThemePath() + bean.themeName;
                // An existing file at the theme path plus the theme name means an earlier download
                // finished, so it is applied right away.
                if (new File(themeFilePath).exists()) {
                    view.applyZipTheme(bean);
                    return;
                }
                // Without a network, a toast is shown and the view stays visible, so the user can
                // retry or skip.
                if (!AppUtils.isNetworkAvailable()) {
                    LogHelper.makeText(view.getContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The theme zip is not on disk yet, download it first
                String themePath = FileUtil.getThemePath();
                Context context = view.getContext();
                ThemeDownloadTask downloadTask = new ThemeDownloadTask();
                // The progress dialog is only built when a Context exists; the task receives null
                // otherwise.
                downloadTask.progress = 0;
                if (context != null) {
                    downloadTask.progressDialog = new ProgressDialog(context);
                    downloadTask.context = context;
                } else {
                    downloadTask.progressDialog = null;
                }
                if (!new File(FileUtil.getThemePath()).exists()) {
                    new File(themePath).mkdir();
                }
                try {
                    URL url = new URL(themeZipUrl);
                    downloadTask.url = url;
                    // The target file is named after the last path segment of the URL. For
                    // example, a URL ending in "/MIUI Man.zip" is saved as "MIUI Man.zip" under
                    // the theme path.
                    String urlFile = url.getFile();
                    String fileName = new File(urlFile).getName();
                    downloadTask.targetFile = new File(themePath, fileName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The download runs on the shared thread pool, and this method returns without
                // hiding the view. The install broadcast handled by receiver is what later applies
                // the theme.
                downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                return;
            }
            if (Utilities.IS_3D_DROID_LAUNCHER) {
                int checked = view.mChecked;
                // Indices 2 and 3 match the fourth and fifth entries added in onFinishInflate for
                // this variant. Each one loads its own icon-config asset and icon-pack zip and
                // records the pack name with an empty preview.
                if (checked == 2) {
                    IconAdapterConfig config = AdapterConfigs.iconAdapterConfig;
                    IconAdapterConfig.applyConfig(mContext, FileUtil.readAssetFile(mContext, "icon_cfg_adapter1.json"));
                    IconPackHelper.applyIconPack(mContext, "3d7.zip");
                    LauncherInit prefs = LauncherInit.getInstance(mContext);
                    prefs.putString(LauncherInit.getPrefName(mContext), "theme_icon_pack", "3d7");
                    prefs.putString(LauncherInit.getPrefName(mContext), "theme_icon_pack_preview", "");
                } else if (checked == 3) {
                    IconAdapterConfig config = AdapterConfigs.iconAdapterConfig;
                    IconAdapterConfig.applyConfig(mContext, FileUtil.readAssetFile(mContext, "icon_cfg_adapter2.json"));
                    IconPackHelper.applyIconPack(mContext, "3d6.zip");
                    LauncherInit prefs = LauncherInit.getInstance(mContext);
                    prefs.putString(LauncherInit.getPrefName(mContext), "theme_icon_pack", "3d6");
                    prefs.putString(LauncherInit.getPrefName(mContext), "theme_icon_pack_preview", "");
                }
            }
            // Saves the chosen theme package under "pref_theme_package_name" whenever a non-zero,
            // non-zip item is applied.
            LauncherInit.getInstance(view.getContext()).putString(LauncherInit.getPrefName(view.getContext()), "pref_theme_package_name", themePkgName);
            // The changed-theme flag is raised when the item carries a wallpaper or uses one of
            // the two listed package names.
            if (!TextUtils.isEmpty(bean.themeWallpaperName)
                    || TextUtils.equals(themePkgName, "launcher.d3d.launcher.Android_ROUND")
                    || TextUtils.equals(themePkgName, "com.welrovan.theme.wallpaper_adapter_custom")) {
                i.setPrefHadChangeTheme(view.getContext(), true);
                isChange = true;
            }
        }
        // The wallpaper name is resolved as a drawable resource. An empty or unknown name yields
        // 0, so that item skips the wallpaper step entirely.
        int identifier = view.getResources().getIdentifier(bean.themeWallpaperName, "drawable", "launcher.d3d.launcher");
        if (identifier > 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(view.getResources(), identifier);
            // If decoding fails, the method returns before makeViewInvisible, so the guide stays
            // on screen.
            if (bitmap == null) {
                return;
            }
            // The bitmap is scaled to the screen size, set as the home wallpaper, recorded with an
            // empty path, and then announced as changed, in that order.
            PointF size = WallpaperHelper.getScreenSize((WindowManager) view.getContext().getSystemService("window"));
            Bitmap wallpaper = WallpaperHelper.scaleToScreen(bitmap, size);
            WallpaperHelper.setHomeWallpaper(view.getContext(), wallpaper, size);
            WallpaperHelper.saveWallpaperInfo(view.getContext(), "", size);
            WallpaperHelper.notifyWallpaperChanged(view.getContext());
        }
        // Passing TRUE asks HideViewRunnable for the restart variant, unlike the skip path, which
        // passes false.
        view.makeViewInvisible(Boolean.TRUE);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On a device with a visible navigation bar, the bottom line is lifted by the bar's
        // height. This adjustment is made on each attach.
        int height = Utilities.getNavBarHeight(getResources());
        if (Utilities.hasNavBar(getResources()) && height != 0) {
            if (guideCommonBottom != null) {
                ((ViewGroup.MarginLayoutParams) guideCommonBottom.getLayoutParams()).bottomMargin += height;
            }
        }
        try {
            // The receiver is registered non-exported, so only broadcasts from this app reach it.
            // A failing registration is swallowed, leaving install broadcasts unhandled.
            getContext().registerReceiver(receiver, new IntentFilter(ACTION_INSTALLED_THEME), Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onFinishInflate() {
        // Exactly one variant flag block runs. If no flag is set, items stays empty and the
        // carousel shows no cards.
        super.onFinishInflate();
        if (Utilities.IS_PIE_LAUNCHER) {
            String androidpTitle = getResources().getString(R.string.android_p_theme);
            items.add(new ThemeShapeBean(androidpTitle, R.drawable.left_theme_unselected, "", "launcher.d3d.launcher.AndroidP", "", ""));
            String round = getResources().getString(R.string.android_round_theme);
            items.add(new ThemeShapeBean(round, R.drawable.right_theme_unselected, "", "launcher.d3d.launcher.Android_ROUND", "", ""));
        } else if (Utilities.IS_3D_DROID_LAUNCHER) {
            String cube3d = getResources().getString(R.string.theme_cube_3d_theme);
            items.add(new ThemeShapeBean(cube3d, R.drawable.theme_preview_android_cube_3d_large, "", "launcher.d3d.launcher.cube_3d_theme", "", ""));
            String cube3d3 = getResources().getString(R.string.theme_cube_3d_3_theme);
            items.add(new ThemeShapeBean(cube3d3, R.drawable.theme_preview_android_cube_3d_3_large, "", "launcher.d3d.launcher" + ".furry", "recommend_wallpaper_3d_3", ""));
            String Halo = getResources().getString(R.string.theme_halo_3d_theme);
            items.add(new ThemeShapeBean(Halo, R.drawable.theme_preview_wallpaper_adapter_custom_large, "", "com.welrovan" + ".theme.wallpaper_adapter_custom", "recommend_wallpaper_3d_2", ""));
            String Halo1 = getResources().getString(R.string.theme_halo_3d_1_theme);
            items.add(new ThemeShapeBean(Halo1, R.drawable.theme_preview_wallpaper_adapter_custom_2_large, "", "com.welrovan" + ".theme.wallpaper_adapter_custom", "recommend_wallpaper_3d_4", ""));
            String theme3D = getResources().getString(R.string.theme_3d_theme);
            items.add(new ThemeShapeBean(theme3D, R.drawable.theme_preview_3d_large, "", "launcher.d3d.launcher.3dLive", "", ""));
        } else if (Utilities.IS_MI_LAUNCHER) {
            String mi12 = getResources().getString(R.string.mi_12_theme);
            items.add(new ThemeShapeBean(mi12, R.drawable.theme_preview_mi10, "", "launcher.d3d.launcher.Mi10", "wallpaper_recommend", ""));
            // Zip themes have a preview id of 0, which makes the adapter load themePreviewUrl
            // through Glide. Their non-empty zip URL routes them to the download path.
            ThemeShapeBean themeBean = new ThemeShapeBean("MIUI Man", 0, "https://cdn.example/constellation_theme/miui_preview_man" + ".jpg", "launcher.d3d.launcher.Mi10", "", "https://cdn.example/constellation_theme/MIUI Man.zip");
            themeBean.secondThemeName = "Man";
            items.add(themeBean);
            ThemeShapeBean lady = new ThemeShapeBean("MIUI Lady", 0, "https://cdn.example/constellation_theme/miui_preview_lady" + ".jpg", "launcher.d3d.launcher.Mi10", "", "https://cdn.example/constellation_theme/MIUI Lady.zip");
            lady.secondThemeName = "Lady";
            items.add(lady);
            ThemeShapeBean ColorfulPebbles = new ThemeShapeBean("Colorful pebbles", 0, "https://cdn.example/constellation_theme/miui_preview_colorful_pebbles" + ".jpg", "launcher.d3d.launcher.Mi10", "", "https://cdn.example/constellation_theme/Colorful pebbles.zip");
            ColorfulPebbles.secondThemeName = "Colorful pebbles";
            items.add(ColorfulPebbles);
        }
        // These views come from the inflated XML children, so this lookup must follow
        // super.onFinishInflate.
        guideCommonBottom = findViewById(R.id.common_app_rank_bottom_line);
        check = findViewById(R.id.check_theme);
        mSkipTheme = findViewById(R.id.skip_theme);
        themeRv = findViewById(R.id.theme_rv);
        themeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ThemeShapeAdapter(this);
        themeRv.setAdapter(adapter);
        int deviceWidth = getResources().getDisplayMetrics().widthPixels;

        // Card size depends on themeRv's measured size, so it is worked out just before the first
        // draw instead of here.
        themeRv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int w = themeRv.getWidth();
                int h = themeRv.getHeight();
                float scaleP = 2.166f;
                if (Utilities.IS_3D_DROID_LAUNCHER) {
                    scaleP = 2.24f;
                }
                // Worked example, with w=1000, h=2000 and density 2.75: topHeight=66 and
                // itemWidth=660. With scaleP=2.166, itemHeight=(int)(1429.56+66)=1495, which fits,
                // so the loop does not run.
                int topHeight = (int) (24 * Resources.getSystem().getDisplayMetrics().density);
                itemWidth = (int) (w * 0.66f);
                itemHeight = (int) (scaleP * itemWidth + topHeight);
                // Width shrinks in steps of 10 until the card fits. For example, with h=1200 and
                // the values above, it stops at itemWidth=520 and itemHeight=1192.
                while (itemHeight > h) {
                    itemWidth -= 10;
                    itemHeight = (int) (scaleP * itemWidth + topHeight);
                }
                // The leftover space is split evenly. In the first example, dW=(1000-660)/2=170
                // and dH=(2000-1495)/2=252, which centers a card in the list.
                int dW = (int) (w - itemWidth) / 2;
                int dH = (int) (h - itemHeight) / 2;
                // Any earlier decoration is removed first so that offsets do not stack if this
                // code runs again.
                if (themeRv.getItemDecorationCount() > 0) themeRv.removeItemDecorationAt(0);
                themeRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int p = parent.getChildAdapterPosition(view);
                        outRect.top = dH;
                        outRect.left = dW;
                        // The first card gets the full dW on its left and the last card gets it on
                        // its right, so both end cards can sit centered. Neighbouring cards are
                        // spaced by dW/4 on each side, for example 42 px when dW=170. A
                        // single-item list takes the first branch.
                        if (p == 0) {
                            outRect.left = dW;
                            outRect.right = outRect.left / 4;
                        } else if (p == items.size() - 1) {
                            outRect.left = outRect.left / 4;
                            outRect.right = dW;
                        } else {
                            outRect.right = outRect.left/4;
                            outRect.left = outRect.left/4;
                        }
                    }
                });
                // A full rebind makes onBindViewHolder apply the new itemWidth and itemHeight to
                // cards that were already laid out.
                adapter.notifyDataSetChanged();
                // The listener removes itself so the sizing runs once. Returning false cancels
                // this frame, so the next draw uses the new sizes.
                themeRv.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

        check.setOnRippleCompleteListener(new CommonAppRankViewCompleteListener(this, 1));
        mSkipTheme.setOnClickListener(this);
    }

    @Override
    public final void setInsets(Rect insets) {

    }

    /**
     * The sibling is hidden as soon as it is registered. Only makeViewInvisible shows it again.
     */
    public final void setBrother(View brother) {
        this.brother = brother;
        brother.setVisibility(View.GONE);
    }

    /**
     * Weakly held, so this view does not keep the Launcher alive. It must be set before onClick or
     * makeViewInvisible run, because both call get() on it unguarded.
     */
    public final void setLauncher(Launcher launcher) {
        mLauncher = new WeakReference<>(launcher);
    }

    /**
     * Looks for the theme under the theme path by its name. If found, it broadcasts an apply
     * request to the app's own package, with the file name, derived package name and display name
     * as extras.
     */
    private void applyZipTheme(ThemeShapeBean bean) {
        String themeName = bean.themeName;
        File zipFile = new File(FileUtil.getThemePath() + themeName);
        if (zipFile.exists()) {
            Intent intent = new Intent("launcher.d3d.launcher.ACTION_APPLY_THEME");
            intent.putExtra("EXTRA_THEME_FILE_NAME", themeName);
            intent.putExtra("EXTRA_THEME_PKG", "com.welrovan.theme." + themeName);
            intent.putExtra("EXTRA_THEME_NAME", themeName);
            intent.setPackage("launcher.d3d.launcher");
            getContext().sendBroadcast(intent);
            // The wallpaper is looked up as a child path of the theme entry and, if present, is
            // posted to the main thread through ThemeRunnable.
            File localWallpaperFile = new File(zipFile, "wallpaper.jpg");
            if (localWallpaperFile.exists()) {
                MainThreadPoster.post(new ThemeRunnable(28, this, localWallpaperFile));
            }
            isChange = true;
            makeViewInvisible(true);
        } else
            LogHelper.makeText(getContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    private View guideCommonBottom;
    /**
     * When the install broadcast arrives, the currently checked item is applied as a zip theme.
     * This completes the download path started in applySelectedTheme.
     */
    final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), ACTION_INSTALLED_THEME)) {
                applyThemeBean(ThemeShapeSelectView.this, items.get(mChecked));
            }
        }
    };
    private TextView mSkipTheme;

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Unregistering can throw if the earlier registration failed, so the exception is
            // ignored.
            getContext().unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onClick(View v) {
        // Skipping binds the favorite shortcuts when the Launcher is still alive, then hides this
        // step without the restart flag.
        if (v.getId() == R.id.skip_theme) {
            Launcher mLauncher1 = mLauncher.get();
            if (mLauncher1 != null)
                OsUtil.bindFavoriteShortcut(mLauncher1, null);
            makeViewInvisible(false);
        }
    }

    /**
     * The sibling is shown only while the Launcher reference is alive. The
     * first-recommend-wallpaper preference is cleared on both paths, so this step does not come
     * back. The actual hide is posted, and only when the view still has a parent.
     */
    private void makeViewInvisible(Boolean restart) {
        Launcher launcher = mLauncher.get();
        if (launcher != null) {
            brother.setVisibility(View.VISIBLE);
        }
        LauncherInit.getInstance(getContext()).putBoolean(LauncherInit.getPrefName(getContext()), "pref_first_recommend_wallpaper", false);
        ViewGroup viewGroup = (ViewGroup) getParent();
        if (viewGroup != null) {
            post(new HideViewRunnable(ThemeShapeSelectView.this, viewGroup, restart, 11));
        }
    }
}
