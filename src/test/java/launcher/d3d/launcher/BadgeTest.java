/*
 * Exercises the badge settings screens, the notification listener and the unread broadcast.
 * installMailApp adds an email intent filter so the counter screen lists the app. open builds an
 * activity visible and idles the looper. row scans the list in the fragment container for the
 * child whose name text matches. chosen reads the "pref_show_badge_app" preference, a list of
 * packages each followed by ";". GmailLabels stands in as a labels provider for the unread test.
 * cornerPixel rasterises an icon so the red point can be compared by colour.
 */
package launcher.d3d.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Notification;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import launcher.d3d.launcher.badge.NotificationListener;
import launcher.d3d.launcher.badge.RedPointDrawable;
import launcher.d3d.launcher.badge.badgesetting.DefaultBadgeAppsActivity;
import launcher.d3d.launcher.badge.badgesetting.NotificationBadgeActivity;
import launcher.d3d.launcher.badge.badgesetting.SetMoreAppsShowBadgeActivity;
import launcher.d3d.launcher.prime.PrimeActivity;
import launcher.d3d.launcher.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The notification counter: badge settings, and counts from notifications on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class BadgeTest {
    /**
     * The application context that the preference helpers and secure settings writes share.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** An app that is also the email app, so the counter screen lists it. */
    private static void installMailApp(final String pkg, final String label) {
        // The added MAIN plus APP_EMAIL filter lets a query by the email category resolve this
        // component. A plain installApp app such as Chat has no such filter.
        final ComponentName cn = LauncherTest.installApp(pkg, label);
        final IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_APP_EMAIL);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(cn, filter);
    }

    private static <T extends Activity> T open(final Class<T> type, final Intent intent) {
        final T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        // Idling runs posted tasks, so the list is bound before rows are searched.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static View row(final Activity activity, final String name) {
        // Only attached children are scanned, so a row that is not laid out returns null just like
        // a missing one. The first child of the fragment container is taken to be the
        // RecyclerView.
        final RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // getText returns a CharSequence, so contentEquals compares the text without needing a
            // String.
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_app_name)).getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private String chosen() {
        // The null default tells "never written" apart from the empty string stored after the last
        // app is unchecked.
        return PreferenceManager.getDefaultSharedPreferences(app).getString("pref_show_badge_app", null);
    }

    @Test
    public void choicesFromTheCounterScreenPersistAndMoreAppsNeedsNotificationAccess() {
        installMailApp("com.example.mail", "Mail");
        LauncherTest.installApp("com.example.chat", "Chat");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_purchased", true).commit();
        // is_purchased is set first. Clicking the settings fragment's "counter" preference starts
        // the counter screen, whose intent is opened next.
        final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .findPreference("counter").performClick();
        final Activity counter = open(NotificationBadgeActivity.class, shadowOf(settings).getNextStartedActivity());
        // Chat has no email filter, so the counter screen does not list it.
        assertNull(row(counter, "Chat"));
        row(counter, "Mail").performClick();
        assertEquals("com.example.mail;", chosen());
        // unchecking the last chosen app is saved too
        row(counter, "Mail").performClick();
        assertEquals("", chosen());
        // The third click chooses Mail again, so the more-apps screen below starts with Mail
        // ticked and then appends Chat after it.
        row(counter, "Mail").performClick();

        // The more-apps entry is a row in the same list, found by its label string.
        final View more = row(counter, counter.getString(R.string.to_set_more_badge_app_text));
        more.performClick();
        // While this launcher's listener is not enabled, the click shows a toast and opens the
        // notification listener settings instead of the more-apps screen.
        assertEquals(counter.getString(R.string.access_notification_toast), ShadowToast.getTextOfLatestToast());
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(counter).getNextStartedActivity().getAction());
        // Writing the flattened listener component into enabled_notification_listeners marks it
        // enabled, so the second click opens the more-apps screen.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListener.class).flattenToString());
        more.performClick();
        final Activity moreApps = open(SetMoreAppsShowBadgeActivity.class, shadowOf(counter).getNextStartedActivity());
        // The checkbox reflects the stored choice, which at this point is Mail alone.
        assertTrue(((CheckBox) row(moreApps, "Mail").findViewById(R.id.cb_badge_app)).isChecked());
        row(moreApps, "Chat").performClick();
        assertEquals("com.example.mail;com.example.chat;", chosen());
    }

    @Test
    public void outsideSettingsTheGmailRowAsksForPrime() {
        installMailApp("com.google.android.gm", "Gmail");
        // Opened directly with an empty intent rather than from settings, and with no purchase
        // flag set in this test.
        final Activity counter = open(DefaultBadgeAppsActivity.class, new Intent());
        final View gmail = row(counter, "Gmail");
        // The Gmail row hides its checkbox and shows the prime icon, and a click starts the prime
        // screen instead of toggling.
        assertEquals(View.GONE, gmail.findViewById(R.id.cb_badge_app).getVisibility());
        assertEquals(View.VISIBLE, gmail.findViewById(R.id.iv_prime).getVisibility());
        gmail.performClick();
        assertEquals(PrimeActivity.class.getName(), shadowOf(counter).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void postedNotificationsOfChosenAppsShowOnTheirIcons() {
        LauncherTest.installApp("com.example.mail", "Mail");
        LauncherTest.installApp("com.example.chat", "Chat");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_show_badge_app", "com.example.mail;").commit();
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        final NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        final Notification ongoing = new Notification();
        ongoing.flags = Notification.FLAG_ONGOING_EVENT;
        // Three mail notifications, one of them ongoing, plus one chat notification. The expected
        // Mail count of 2 leaves the ongoing one out, and Chat gets no badge because only Mail is
        // chosen.
        final Notification[] posted = {new Notification(), new Notification(), ongoing, new Notification()};
        final String[] packages = {"com.example.mail", "com.example.mail", "com.example.mail", "com.example.chat"};
        for (int i = 0; i < posted.length; i++) {
            // Distinct ids i keep the four posts separate. Each one is added as active before
            // onNotificationPosted, so it is already in the active list when the post is handled.
            final StatusBarNotification sbn = new StatusBarNotification(packages[i], packages[i], i, null, 0, 0, 0,
                    posted[i], Process.myUserHandle(), 0);
            shadowOf(listener).addActiveNotification(sbn);
            listener.onNotificationPosted(sbn);
        }
        assertEquals(2, LauncherTest.findIcon(launcher, "Mail").getBadgeInfo().getNotificationCount());
        assertNull(LauncherTest.findIcon(launcher, "Chat").getBadgeInfo());
    }

    /** Test side: Gmail's labels provider, one inbox with 5 unread conversations. */
    public static class GmailLabels extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Two label rows are returned. The expected badge of 5 matches the "^i" row, not the
            // "^t" row's 2 or the sum of 7.
            final MatrixCursor labels = new MatrixCursor(new String[] {"canonicalName", "numUnreadConversations"});
            labels.addRow(new Object[] {"^i", 5});
            labels.addRow(new Object[] {"^t", 2});
            return labels;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded, so queries reach it.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void unreadBroadcastBadgesGmailWithItsInboxUnreadCountForPrimeOnly() {
        LauncherTest.installApp("com.google.android.gm", "Gmail");
        // A "com.google" account is added so the unread lookup has an account to query for.
        shadowOf(AccountManager.get(app)).addAccount(new Account("me@example.com", "com.google"));
        // Registers the provider under the "com.google.android.gm" authority, where the lookup
        // queries it.
        Robolectric.setupContentProvider(GmailLabels.class, "com.google.android.gm");
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        // The broadcast is limited to the launcher's own package, and idling delivers it before
        // the badge is read.
        launcher.sendBroadcast(new Intent("launcher.d3d.launcher.ACTION_UNREAD_UPDATE_APP").setPackage(launcher.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertNull(LauncherTest.findIcon(launcher, "Gmail").getBadgeInfo());
        // The purchase flag is set only after the first broadcast, so the same broadcast is
        // checked once without prime and once with it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_purchased", true).commit();
        launcher.sendBroadcast(new Intent("launcher.d3d.launcher.ACTION_UNREAD_UPDATE_APP").setPackage(launcher.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertEquals(5, LauncherTest.findIcon(launcher, "Gmail").getBadgeInfo().getNotificationCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ownIconShowsTheRedPointOnlyWhileAnotherAppIsTheDefaultHome() throws Exception {
        LauncherTest.installApp("com.example.mail", "Mail");
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        final BubbleTextView own = LauncherTest.findIcon(launcher, app.getString(R.string.app_name));
        assertTrue(own.getIcon() instanceof RedPointDrawable);
        assertFalse(LauncherTest.findIcon(launcher, "Mail").getIcon() instanceof RedPointDrawable);
        final Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // The corner colour is recorded while this launcher is the only home activity.
        final int plain = cornerPixel(own.getIcon());
        final ResolveInfo other = new ResolveInfo();
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "com.example.home";
        other.activityInfo.name = "com.example.home.Home";
        // Registering a second activity for MAIN/HOME makes another app resolvable as home, which
        // should make the red point appear.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(home, other);
        int marked = plain;
        // Polls up to 50 times, 20 ms apart (about one second), and stops as soon as the corner
        // colour differs from the plain one.
        for (int i = 0; i < 50 && marked == plain; i++) {
            Thread.sleep(20);
            marked = cornerPixel(own.getIcon());
        }
        // The expected colour is an opaque red drawn at the corner.
        assertEquals(0xFFE53935, marked);
        // Once the other home is removed, the plain colour is expected at once, with no polling.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(home, "com.example.home");
        assertEquals(plain, cornerPixel(own.getIcon()));
    }

    /** The colour drawn near the icon's top-right corner. */
    private static int cornerPixel(final Drawable icon) {
        // At 96 x 96, pixel (86, 10) lies 10 px from the top and right edges, inside the top-right
        // corner where the point is drawn.
        final Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, 96, 96);
        icon.draw(new Canvas(bitmap));
        return bitmap.getPixel(86, 10);
    }
}
