package com.welrovan.theme;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import launcher.d3d.launcher.Utilities;
import launcher.d3d.launcher.theme.LauncherThemeUtil;
import launcher.d3d.launcher.util.FileUtil;

import org.xmlpull.v1.XmlPullParser;

import unnamed.AsyncTaskRunner;

/**
 * Which icon theme is applied: its package and, for a theme from a file, the file name.
 * An instance reads the applied theme's icons: an icon pack's appfilter (component to drawable,
 * with its iconback / iconmask / iconupon / scale), or a theme folder (a downloaded zip) whose
 * PNG files are named after the apps' packages, dots as underscores.
 */
public class IconThemeBase {
    public static int baseId;

    public Context mContext;
    public Context mSkinContext;
    public String mCurrentPkg;
    public String mAppFilter;
    public String mPackageName;
    public boolean mIsZipTheme;
    public boolean mApplyTheme;
    public ArrayList<String> mDrawableList;
    public boolean mThemeInitFinish;
    public final HashMap<String, String> mIconMap = new HashMap<>();
    public String mIconBackName;
    public String mIconMaskName;
    public String mIconUponName;
    public float mIconScale = 1f;
    public Bitmap mIconBack;
    public Bitmap mIconMask;
    public Bitmap mIconUpon;

    public static void setThemePackageName(Context context, String packageName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_theme_package_name", packageName).apply();
        // the cached package follows the preference, so icons loaded from now on use the new theme
        LauncherThemeUtil.S_THEME_PKG = packageName == null ? "" : packageName;
    }

    public static void setThemeFileName(Context context, String fileName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("theme_file_name", fileName).apply();
    }

    /**
     * The folder of a theme from a file: under the theme path, else under the SD card theme path.
     */
    public final String getThemeFolder() {
        String name = PreferenceManager.getDefaultSharedPreferences(mContext).getString("theme_file_name", "");
        File folder = new File(AsyncTaskRunner.themePath + name);
        if (!folder.exists()) {
            folder = new File(FileUtil.getSDCardThemePath() + name);
        }
        return folder.getPath();
    }

    /**
     * A theme package may name its appfilter through its string theme_appfilter.
     */
    public String initIconAdapterConfig(String pkg) {
        Resources resources = mSkinContext.getResources();
        int id = resources.getIdentifier("theme_appfilter", "string", pkg);
        return id > 0 ? resources.getString(id) : null;
    }

    /**
     * The icons of a theme folder, by name.
     */
    public void initByDrawable() {
        mDrawableList = new ArrayList<>();
        if (!mIsZipTheme) {
            return;
        }
        String[] files = new File(getThemeFolder()).list();
        if (files != null) {
            for (String file : files) {
                if (file.endsWith(".png")) {
                    mDrawableList.add(file.substring(0, file.length() - 4));
                }
            }
        }
    }

    public void initByAppfilter(String appFilter) {
        Resources resources = mSkinContext.getResources();
        int id = resources.getIdentifier(appFilter, "xml", mPackageName);
        if (id == 0) {
            return;
        }
        XmlResourceParser parser = null;
        try {
            parser = resources.getXml(id);
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("item".equals(tag)) {
                    String component = parser.getAttributeValue(null, "component");
                    String drawable = parser.getAttributeValue(null, "drawable");
                    if (component != null && drawable != null) {
                        mIconMap.put(component, drawable);
                    }
                } else if ("iconback".equals(tag)) {
                    mIconBackName = parser.getAttributeValue(null, "img1");
                } else if ("iconmask".equals(tag)) {
                    mIconMaskName = parser.getAttributeValue(null, "img1");
                } else if ("iconupon".equals(tag)) {
                    mIconUponName = parser.getAttributeValue(null, "img1");
                } else if ("scale".equals(tag)) {
                    mIconScale = Float.parseFloat(parser.getAttributeValue(null, "factor"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
    }

    /**
     * Loads the back, mask and front images the appfilter names.
     */
    public void parseIconCfgFromXML() {
        mIconBack = loadThemeBitmap(mIconBackName);
        mIconMask = loadThemeBitmap(mIconMaskName);
        mIconUpon = loadThemeBitmap(mIconUponName);
    }

    public void setThemeInitFinish() {
        mThemeInitFinish = true;
    }

    public final Bitmap loadThemeBitmap(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if (mIsZipTheme && mDrawableList != null && mDrawableList.contains(name)) {
            try (FileInputStream in = new FileInputStream(getThemeFolder() + "/" + name + ".png")) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }
        Resources resources = mSkinContext.getResources();
        int id = resources.getIdentifier(name, "drawable", mPackageName);
        if (id == 0) {
            return null;
        }
        Drawable drawable = resources.getDrawable(id, null);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return Utilities.createIconBitmap(drawable, drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 192);
    }

    /**
     * The app's icon in this theme at the size of icon: the theme's own icon for the app, else
     * icon drawn on the theme's back with its mask and front, else null.
     */
    public Bitmap getThemeIcon(ComponentName componentName, Bitmap icon) {
        if (!mThemeInitFinish) {
            return null;
        }
        String name = mIconMap.get(componentName.toString());
        if (name == null && mDrawableList != null && mDrawableList.contains(componentName.getPackageName().replace('.', '_'))) {
            name = componentName.getPackageName().replace('.', '_');
        }
        Bitmap themeIcon = loadThemeBitmap(name);
        if (themeIcon != null) {
            return Bitmap.createScaledBitmap(themeIcon, icon.getWidth(), icon.getHeight(), true);
        }
        if (mIconBack != null) {
            Bitmap back = Bitmap.createScaledBitmap(mIconBack, icon.getWidth(), icon.getHeight(), true);
            // mergeBitmap recycles the icon it is given
            return LauncherThemeUtil.mergeBitmap(mContext, back, icon.copy(Bitmap.Config.ARGB_8888, true), mIconUpon,
                    mIconMask, mIconScale, false);
        }
        return null;
    }

    public Drawable getIconBackgroundDrawable(ComponentName componentName) {
        return mIconBack == null ? null : new BitmapDrawable(mContext.getResources(), mIconBack);
    }
}
