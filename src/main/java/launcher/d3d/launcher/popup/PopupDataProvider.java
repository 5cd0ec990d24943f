package launcher.d3d.launcher.popup;

import java.util.Collections;
import java.util.HashMap;

import launcher.d3d.launcher.ItemInfo;
import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.badge.BadgeInfo;
import launcher.d3d.launcher.util.PackageUserKey;

/**
 * The badges of the apps, kept per package and user. A changed badge is drawn on the app's icons
 * at once.
 */
public class PopupDataProvider {
    private final Launcher mLauncher;
    private final HashMap<PackageUserKey, BadgeInfo> mPackageUserToBadgeInfos = new HashMap<>();

    public PopupDataProvider(final Launcher launcher) {
        mLauncher = launcher;
    }

    public BadgeInfo getBadgeInfoForItem(final ItemInfo info) {
        final PackageUserKey key = new PackageUserKey(null, null);
        if (!key.updateFromItemInfo(info)) {
            return null;
        }
        return mPackageUserToBadgeInfos.get(key);
    }

    /** Sets or, with null, clears the badge of one app and redraws its icons. */
    public void updateBadge(final PackageUserKey key, final BadgeInfo badgeInfo) {
        if (badgeInfo == null) {
            mPackageUserToBadgeInfos.remove(key);
        } else {
            mPackageUserToBadgeInfos.put(key, badgeInfo);
        }
        mLauncher.updateIconBadges(Collections.singleton(key));
    }
}
