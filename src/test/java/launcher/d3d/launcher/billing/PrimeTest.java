/*
 * Robolectric tests for gating paid features. The settings "counter" preference leads to
 * PrimeActivity, the rate dialog or NotificationBadgeActivity, depending on stored flags and on
 * static counters in Security. A failed purchase leaves the user unpaid, and a recorded purchase
 * unlocks the launcher and settings. The first test resets Security's static sCount by reflection
 * before its first click, and later steps in that test depend on the state the earlier clicks
 * leave behind.
 */
package launcher.d3d.launcher.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.lang.reflect.Field;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.badge.badgesetting.NotificationBadgeActivity;
import launcher.d3d.launcher.prime.PrimeActivity;
import launcher.d3d.launcher.setting.SettingsActivity;
import launcher.d3d.launcher.util.OsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.LauncherInit;

@RunWith(RobolectricTestRunner.class)
public class PrimeTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * The preference fragment is found in fragment_container, and clicking "counter" runs its
     * click handling as a tap would.
     */
    private static void clickCounter(SettingsActivity settings) {
        ((androidx.preference.PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).findPreference("counter").performClick();
    }

    @Test
    public void paidItemShowsThePrimeScreenOrTheRateDialog() throws Exception {
        // sCount is private and static, so it is reached by reflection and set with a null target.
        Field count = Security.class.getDeclaredField("sCount");
        count.setAccessible(true);
        count.set(null, 0);
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        clickCounter(settings);
        // With no free flag set, the counter leads to the prime screen.
        assertEquals(PrimeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Once prime_random_free is set, the same preference shows the rate dialog instead.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prime_random_free", true).commit();
        clickCounter(settings);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof PrimeRateDialog && rate.isShowing());
        rate.findViewById(R.id.rate).performClick();
        // Pressing rate increments Security's static rate-press counter.
        assertTrue(Security.sRatePressedTimes > 0);

        clickCounter(settings);
        // After rating, a third click goes straight to the badge settings.
        assertEquals(NotificationBadgeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // The rate-press counter is lowered by 11000, then the pause and resume let the settings
        // screen re-run its checks; the assertions below expect the show_prime_rate_flag to read
        // false and showPrimeDialog to return true.
        Security.sRatePressedTimes -= 11000;
        controller.pause().resume();
        assertFalse(LauncherInit.getInstance(app).getBoolean("launcher_extra_pre_name", "show_prime_rate_flag", true));
        assertTrue(Security.showPrimeDialog(settings));
    }

    @Test
    public void purchaseAttemptFailsAndStaysUnpaid() {
        PrimeActivity prime = Robolectric.buildActivity(PrimeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // With no products available, the status text reports it right after setup.
        assertEquals(prime.getString(R.string.prime_products_unavailable), ((TextView) prime.findViewById(R.id.prime_status)).getText().toString());
        prime.findViewById(R.id.prime_one_time).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(prime.getString(R.string.prime_purchase_failed), ShadowToast.getTextOfLatestToast());
        // The failed attempt still records ONE_TIME_PAID as the last key checked, while the user
        // stays unpaid.
        assertEquals(PrimeActivity.ONE_TIME_PAID, PrimeActivity.sLastPrimeCheckKey);
        assertFalse(OsUtil.isPrimeUser(app));

        UpgradePrimeDialogActivity upgrade = Robolectric.setupActivity(UpgradePrimeDialogActivity.class);
        ((CheckBox) upgrade.findViewById(R.id.no_show_popup_prime)).setChecked(true);
        upgrade.findViewById(R.id.upgrade).performClick();
        // Ticking the box before upgrading saves no_show_popup_prime as true.
        assertTrue(LauncherInit.getInstance(app).getBoolean("launcher_extra_pre_name", "no_show_popup_prime", false));
        // The start is read from the application's shadow, since the dialog activity starts
        // PrimeActivity there.
        assertEquals(PrimeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidUserReachesLauncherAndReaders() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        View tips = new View(launcher);
        tips.setId(R.id.prime_tips);
        // The tips view is added to the root under the prime_tips id, so the purchase handling has
        // a view to hide.
        launcher.mLauncherRootView.addView(tips);
        Security.setPruchased(app);
        // Idling runs the posted updates, after which the tips view is gone.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, tips.getVisibility());
        assertTrue(OsUtil.isPrimeUser(app));

        SettingsActivity settings = settings();
        assertTrue(settings.isCharge());
        clickCounter(settings);
        // A paid user's counter click goes straight to badge settings, with no prime screen.
        assertEquals(NotificationBadgeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
