package launcher.d3d.launcher.badge;

import launcher.d3d.launcher.util.PackageUserKey;

/**
 * The notification count badged on one app.
 */
public class BadgeInfo {
    private final PackageUserKey mPackageUserKey;
    int mNotificationCount;

    public BadgeInfo(PackageUserKey packageUserKey) {
        this.mPackageUserKey = packageUserKey;
    }

    public int getNotificationCount() {
        return this.mNotificationCount;
    }

    public void setNotificationCount(int count) {
        this.mNotificationCount = count;
    }
}
