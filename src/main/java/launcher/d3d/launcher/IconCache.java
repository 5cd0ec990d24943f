package launcher.d3d.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.iconlib.edit.studio.bean.IconConfig;

import launcher.d3d.launcher.theme.LauncherThemeUtil;

import unnamed.IconShadowManager;

/**
 * Loads app labels and icons from the package manager, with the icons drawn at the launcher's
 * icon size.
 */
public class IconCache {
    private final Context mContext;
    private final PackageManager mPackageManager;
    private final int mIconSize;
    private Bitmap mDefaultIcon;

    public IconCache(final Context context, final InvariantDeviceProfile idp) {
        mContext = context;
        mPackageManager = context.getPackageManager();
        mIconSize = Utilities.pxFromDp(idp.iconSize, context.getResources().getDisplayMetrics());
    }

    public CharSequence getTitle(final ResolveInfo info) {
        final CharSequence label = info.loadLabel(mPackageManager);
        return label == null ? info.activityInfo.name : label;
    }

    public Bitmap getIcon(final ResolveInfo info) {
        final Drawable icon = info.loadIcon(mPackageManager);
        return icon == null ? getDefaultIcon() : getThemeIcon(info, Utilities.createIconBitmap(icon, mIconSize));
    }

    public synchronized Bitmap getDefaultIcon() {
        if (mDefaultIcon == null) {
            mDefaultIcon = Utilities.createIconBitmap(mPackageManager.getDefaultActivityIcon(), mIconSize);
        }
        return mDefaultIcon;
    }

    private LauncherThemeUtil mThemeUtil;

    /**
     * The applied icon theme, loaded again when another theme has been applied.
     */
    public synchronized LauncherThemeUtil getThemeUtil() {
        final String pkg = LauncherThemeUtil.getThemePackageName(mContext);
        if (mThemeUtil == null || !TextUtils.equals(mThemeUtil.mCurrentPkg, pkg)) {
            mThemeUtil = new LauncherThemeUtil();
            try {
                mThemeUtil.setThemePackage(mContext, pkg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mThemeUtil;
    }

    /**
     * The app's icon as the applied icon theme draws it; the plain icon when the theme has none.
     */
    public Bitmap getThemeIcon(final ResolveInfo info, final Bitmap icon) {
        final Bitmap themeIcon = getThemeUtil().getThemeIcon(new ComponentName(info.activityInfo.packageName, info.activityInfo.name), icon);
        return themeIcon == null ? icon : themeIcon;
    }

    private final IconShadowManager mIconConfig3DShadowManager = new IconShadowManager();

    public IconShadowManager getIconConfig3DShadowManager() {
        return mIconConfig3DShadowManager;
    }

    /**
     * The 3D shadow of the icon config a 3D icon pack applied (IconAdapterConfig); null while none
     * is applied.
     */
    public IconConfig getIconConfig3DShadow() {
        final String json = PreferenceManager.getDefaultSharedPreferences(mContext).getString("icon_adapter_config", null);
        return json == null ? null : new Gson().fromJson(json, IconConfig.class);
    }
}
