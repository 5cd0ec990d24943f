package launcher.d3d.launcher.util;

import android.content.ComponentName;
import android.os.UserHandle;

import java.util.Arrays;

import launcher.d3d.launcher.ItemInfo;

/**
 * A package and user, used as a map key (badges are kept per app and user).
 */
public class PackageUserKey {
    public String mPackageName;
    public UserHandle mUser;

    public PackageUserKey(String packageName, UserHandle user) {
        this.mPackageName = packageName;
        this.mUser = user;
    }

    /**
     * Takes the package and user of the item's target app; false, and unchanged, when the item
     * has no target app.
     */
    public boolean updateFromItemInfo(ItemInfo info) {
        ComponentName component = info.getTargetComponent();
        if (component == null) {
            return false;
        }
        this.mPackageName = component.getPackageName();
        this.mUser = info.user;
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {this.mPackageName, this.mUser});
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PackageUserKey)) {
            return false;
        }
        PackageUserKey other = (PackageUserKey) obj;
        return equal(this.mPackageName, other.mPackageName) && equal(this.mUser, other.mUser);
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
