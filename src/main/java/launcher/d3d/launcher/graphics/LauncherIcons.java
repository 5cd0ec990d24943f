package launcher.d3d.launcher.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import launcher.d3d.launcher.LauncherAppState;
import launcher.d3d.launcher.Utilities;

/**
 * Icon bitmaps at the launcher's icon size.
 */
public class LauncherIcons {

    /** The icon drawn at the icon size, with the badge of the user it belongs to. */
    public static Bitmap createBadgedIconBitmap(Drawable icon, UserHandle user, Context context, int iconAppTargetSdk) {
        final int size = LauncherAppState.getIDP(context).getDeviceProfile(context).iconSizePx;
        return Utilities.createIconBitmap(context.getPackageManager().getUserBadgedIcon(icon, user), size);
    }
}
