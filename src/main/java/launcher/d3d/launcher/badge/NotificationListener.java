package launcher.d3d.launcher.badge;

import android.app.Notification;
import android.os.UserHandle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;

import launcher.d3d.launcher.popup.PopupDataProvider;
import launcher.d3d.launcher.util.PackageUserKey;

import pl.droidsonroids.gif.i;

/**
 * Counts the unread notifications of each app and gives the counts to the launcher's badges.
 * Only the apps chosen in the badge settings ("pref_show_badge_app") get a count; ongoing
 * notifications and group summaries count for nothing.
 */
public class NotificationListener extends NotificationListenerService {
    private static NotificationListener sListener;
    private static PopupDataProvider sPopupDataProvider;

    /**
     * The launcher that shows the badges; it gets the counts of what is posted now at once.
     */
    public static void setNotificationsChangedListener(PopupDataProvider popupDataProvider) {
        sPopupDataProvider = popupDataProvider;
        if (sListener != null) {
            sListener.updateAllBadges();
        }
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        sListener = this;
        updateAllBadges();
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        sListener = null;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        updateBadge(new PackageUserKey(sbn.getPackageName(), sbn.getUser()));
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        updateBadge(new PackageUserKey(sbn.getPackageName(), sbn.getUser()));
    }

    private void updateAllBadges() {
        HashSet<PackageUserKey> keys = new HashSet<>();
        for (StatusBarNotification sbn : getActiveNotifications()) {
            keys.add(new PackageUserKey(sbn.getPackageName(), sbn.getUser()));
        }
        for (PackageUserKey key : keys) {
            updateBadge(key);
        }
    }

    private void updateBadge(PackageUserKey key) {
        if (sPopupDataProvider == null) {
            return;
        }
        int count = 0;
        String showBadgeApps = i.getShowBadgeApps(this);
        if (!TextUtils.isEmpty(showBadgeApps) && Arrays.asList(showBadgeApps.split(";")).contains(key.mPackageName)) {
            for (StatusBarNotification sbn : getActiveNotifications()) {
                if (isUnread(sbn, key.mPackageName, key.mUser)) {
                    count++;
                }
            }
        }
        BadgeInfo badgeInfo = null;
        if (count > 0) {
            badgeInfo = new BadgeInfo(key);
            badgeInfo.setNotificationCount(count);
        }
        sPopupDataProvider.updateBadge(key, badgeInfo);
    }

    private static boolean isUnread(StatusBarNotification sbn, String packageName, UserHandle user) {
        return sbn.getPackageName().equals(packageName) && sbn.getUser().equals(user) && sbn.isClearable()
                && (sbn.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) == 0;
    }
}
