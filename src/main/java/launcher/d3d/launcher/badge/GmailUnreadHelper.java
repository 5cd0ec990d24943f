package launcher.d3d.launcher.badge;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.util.OsUtil;
import launcher.d3d.launcher.util.PackageUserKey;

/**
 * Keeps the Gmail icon's unread badge: the unread conversations of the inboxes of the Google
 * accounts, read from Gmail's labels provider (content://com.google.android.gm/ACCOUNT/labels).
 * The Gmail badge is a prime feature (its row in the badge settings asks for prime).
 */
public final class GmailUnreadHelper {
    private final Launcher mLauncher;

    public GmailUnreadHelper(Launcher launcher) {
        this.mLauncher = launcher;
    }

    public void updateGmailUnread() {
        int count = 0;
        for (Account account : AccountManager.get(mLauncher).getAccountsByType("com.google")) {
            Cursor cursor = mLauncher.getContentResolver().query(Uri.parse("content://com.google.android.gm/" + account.name + "/labels"),
                    new String[]{"canonicalName", "numUnreadConversations"}, null, null, null);
            if (cursor == null) {
                continue;
            }
            while (cursor.moveToNext()) {
                if ("^i".equals(cursor.getString(0))) {
                    count += cursor.getInt(1);
                }
            }
            cursor.close();
        }
        PackageUserKey key = new PackageUserKey("com.google.android.gm", Process.myUserHandle());
        BadgeInfo badgeInfo = null;
        if (count > 0 && OsUtil.isPrimeUser(mLauncher)) {
            badgeInfo = new BadgeInfo(key);
            badgeInfo.setNotificationCount(count);
        }
        mLauncher.getPopupDataProvider().updateBadge(key, badgeInfo);
    }
}
