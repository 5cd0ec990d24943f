package launcher.d3d.launcher.badge;

import launcher.d3d.launcher.util.PackageUserKey;

/**
 * A folder's badge: the notification counts of the apps inside added up.
 */
public class FolderBadgeInfo extends BadgeInfo {
    public FolderBadgeInfo(PackageUserKey packageUserKey) {
        super(packageUserKey);
    }

    public void addBadgeInfo(BadgeInfo badgeInfo) {
        if (badgeInfo != null) {
            this.mNotificationCount += badgeInfo.getNotificationCount();
        }
    }
}
