package launcher.d3d.launcher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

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
        return icon == null ? getDefaultIcon() : Utilities.createIconBitmap(icon, mIconSize);
    }

    public synchronized Bitmap getDefaultIcon() {
        if (mDefaultIcon == null) {
            mDefaultIcon = Utilities.createIconBitmap(mPackageManager.getDefaultActivityIcon(), mIconSize);
        }
        return mDefaultIcon;
    }
}
