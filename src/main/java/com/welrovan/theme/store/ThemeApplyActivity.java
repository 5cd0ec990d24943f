/*
 * Shows one theme's name and wallpaper.jpg preview, with Apply and, only for a downloaded theme
 * opened with a list position, Delete; either button finishes the page. Applying sends a broadcast
 * limited to this app's package, then sets the wallpaper on a thread-pool AsyncTask: the folder's
 * wallpaper.jpg if present, else the drawable a theme package names.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.util.OsUtil;

import unnamed.AsyncTaskRunner;
import unnamed.BitmapUtil2;
import unnamed.ThemeData;
import unnamed.WallpaperHelper;

/**
 * One theme: its preview, Apply and, for a downloaded theme, Delete. The extras are "theme_data"
 * and, from the "mine" list, its "position" there.
 */
public class ThemeApplyActivity extends Activity implements View.OnClickListener {
    protected ThemeData mThemeData;
    protected int mPosition;
    /** Set once the theme has been applied. */
    public boolean themeApplied;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_apply_activity);
        mThemeData = (ThemeData) getIntent().getSerializableExtra("theme_data");
        // -1 when the extra is absent, which hides Delete; ThemeDownloadActivity opens this page
        // without it.
        mPosition = getIntent().getIntExtra("position", -1);
        // Without theme data nothing can be shown, so the page closes; the return keeps the rest
        // of onCreate from touching mThemeData.
        if (mThemeData == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.theme_apply_name)).setText(mThemeData.name);
        ((ImageView) findViewById(R.id.theme_apply_preview)).setImageBitmap(BitmapUtil2.loadBitmap(getThemeFolder() + "/wallpaper.jpg"));
        findViewById(R.id.theme_apply_button).setOnClickListener(this);
        View delete = findViewById(R.id.theme_delete_button);
        delete.setOnClickListener(this);
        // only a downloaded theme opened from the "mine" list can be deleted there
        delete.setVisibility(mPosition >= 0 && mThemeData.themeFilePath != null ? View.VISIBLE : View.GONE);
        initWallpaperColorFragment();
        initWallpaperColorUI();
    }

    /** The folder of a downloaded theme, under the path it was found in. */
    private String getThemeFolder() {
        // Plain concatenation with the name trimmed: themeFilePath "/x/themes/" and name "Ocean "
        // give "/x/themes/Ocean", so the path must already end with a separator.
        return mThemeData.themeFilePath + mThemeData.name.trim();
    }

    @Override
    public void onClick(View view) {
        // Only the apply button is checked; any other click, in practice Delete, sends the
        // uninstall broadcast.
        if (view.getId() == R.id.theme_apply_button) {
            applyTheme();
        } else {
            // the "mine" list deletes the theme's files
            Intent intent = new Intent("uninstall_theme");
            intent.putExtra("uninstall_position", mPosition);
            intent.putExtra("uninstall_pkg", mThemeData.packageName);
            intent.putExtra("uninstall_name", mThemeData.name);
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
        finish();
    }

    /**
     * Tells the launcher to apply the theme and sets its wallpaper: wallpaper.jpg of a downloaded
     * theme, or the drawable a theme package names by its string theme_wallpaper.
     */
    public void applyTheme() {
        Intent intent = new Intent("launcher.d3d.launcher.ACTION_APPLY_THEME");
        // Store themes get the package "com.welrovan.theme." + name, and 19 is that prefix's
        // length: "com.welrovan.theme.Ocean" yields the file name "Ocean"; other packages send no
        // file name.
        if (mThemeData.packageName.startsWith("com.welrovan.theme.")) {
            intent.putExtra("EXTRA_THEME_FILE_NAME", mThemeData.packageName.substring(19));
        }
        intent.putExtra("EXTRA_THEME_PKG", mThemeData.packageName);
        intent.putExtra("EXTRA_THEME_NAME", mThemeData.name);
        intent.setPackage(getPackageName());
        // Sent before the wallpaper work begins, so the launcher is told even when no wallpaper is
        // found.
        sendBroadcast(intent);
        themeApplied = true;
        // The task outlives this page, which finishes right after, so it captures the application
        // context and plain copies of the path and package instead of the activity's fields.
        final Context context = getApplicationContext();
        final String wallpaperPath = getThemeFolder() + "/wallpaper.jpg";
        final String pkg = mThemeData.packageName;
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // A downloaded theme's wallpaper.jpg wins; when the file is present the package
                // fallback is never tried, even if the bitmap fails to decode.
                if (AsyncTaskRunner.fileExists(wallpaperPath)) {
                    Bitmap bitmap = BitmapUtil2.loadBitmap(wallpaperPath);
                    if (bitmap != null) {
                        PointF screenSize = WallpaperHelper.getScreenSize((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
                        Bitmap scaled = WallpaperHelper.scaleToScreen(bitmap, screenSize);
                        WallpaperHelper.setHomeWallpaper(context, scaled, screenSize);
                        WallpaperHelper.setLockWallpaper(context, scaled, screenSize, 2);
                        WallpaperHelper.notifyWallpaperChanged(context);
                    }
                    return null;
                }
                try {
                    // CONTEXT_IGNORE_SECURITY lets this app read another package's resources; a
                    // missing package throws and ends up in the catch below.
                    Resources resources = context.createPackageContext(pkg, Context.CONTEXT_IGNORE_SECURITY).getResources();
                    int nameId = resources.getIdentifier("theme_wallpaper", "string", pkg);
                    // getIdentifier returns 0 when no resource matches, so both checks skip a
                    // theme that lacks the string or the drawable it names.
                    if (nameId > 0) {
                        int wallpaperId = resources.getIdentifier(resources.getString(nameId), "drawable", pkg);
                        if (wallpaperId > 0) {
                            OsUtil.setWallpaperByResId(context, resources, wallpaperId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        applyWallpaperColorTheme();
    }

    /** Hooks of the wallpaper-colour theme screen; this screen has none. */
    public void applyWallpaperColorTheme() {
    }

    public void initWallpaperColorFragment() {
    }

    public void initWallpaperColorUI() {
    }
}
