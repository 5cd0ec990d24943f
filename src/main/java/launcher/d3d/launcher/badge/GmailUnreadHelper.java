package launcher.d3d.launcher.badge;

/**
 * Keeps the Gmail icon's unread badge. The launcher has one only while the Gmail badge is
 * switched on in the badge settings (a prime row of the badge app list), which this build does
 * not offer, so no instance is made.
 */
public final class GmailUnreadHelper {
    public void updateGmailUnread() {
    }
}
