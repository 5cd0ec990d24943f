/*
 * Robolectric tests for the settings home screen. The desktop header and a search both request the
 * desktop fragment through EXTRA_SHOW_FRAGMENT. A visit count of 10 brings up a rating dialog, and
 * the security entry first asks for a new lock pattern.
 */
package launcher.d3d.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.locker.ChooseLockPattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsHomeTest {
    private static final String DESKTOP = "launcher.d3d.launcher.setting.fragment.DesktopPreFragment";

    @Test
    public void headerAndSearchOpenTheDesktopScreen() {
        SettingsActivity home = SettingsTestUtil.open(null);
        SettingsTestUtil.fragment(home).findPreference("desktop").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DESKTOP, next.getStringExtra(SettingsActivity.EXTRA_SHOW_FRAGMENT));

        SettingsTestUtil.fragment(home).findPreference("setting_search").performClick();
        ShadowLooper.idleMainLooper();
        // After the idle runs the transaction, the search screen is the fragment in
        // fragment_container.
        View search = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        ((EditText) search.findViewById(R.id.search_edit)).setText("desktop grid");
        RecyclerView list = search.findViewById(R.id.search_list);
        // Measuring and laying out creates the result rows, so getChildAt(0) has a view to click.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        // "desktop grid" narrows the results to exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertEquals(DESKTOP, shadowOf(home).getNextStartedActivity().getStringExtra(SettingsActivity.EXTRA_SHOW_FRAGMENT));
    }

    @Test
    public void tenthVisitAsksForARating() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putInt("count", 10).commit();
        SettingsTestUtil.open(null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // With the count at 10, opening settings shows the dialog and the count is expected to
        // restart at 1.
        assertEquals(1, prefs.getInt("count", 0));
    }

    @Test
    public void securityOpensAfterANewPattern() {
        SettingsActivity home = SettingsTestUtil.open(null);
        SettingsTestUtil.fragment(home).findPreference("pref_common_security_and_privacy").performClick();
        ShadowActivity.IntentForResult pattern = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ChooseLockPattern.class.getName(), pattern.intent.getComponent().getClassName());
        // Returning RESULT_OK for the pattern screen is what opens the security fragment next.
        shadowOf(home).receiveResult(pattern.intent, Activity.RESULT_OK, null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("launcher.d3d.launcher.setting.fragment.CommonSecurityAndPrivacyPreferences", next.getStringExtra(SettingsActivity.EXTRA_SHOW_FRAGMENT));
    }
}
