/*
 * Robolectric tests for the security screen, a switch row inside an expandable group, three note
 * pages and the app-lock chooser. tap enters a pattern by clicking grid cells and then confirm.
 * Each test drives its screen and checks the default shared preferences, activity results, list
 * state or toasts.
 */
package launcher.d3d.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.select.activities.ChoseAppsActivity;

import launcher.d3d.launcher.LauncherTest;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.locker.ChooseLockPattern;
import launcher.d3d.launcher.locker.UnlockPatternActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecurityAndCustomPrefsTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Each character is the index of a pattern_grid child, so "0124" clicks cells 0, 1, 2 and 4 in
     * order; an index with no child makes getChildAt return null and the click throw.
     */
    private static void tap(Activity activity, String dots) {
        ViewGroup grid = activity.findViewById(R.id.pattern_grid);
        for (char dot : dots.toCharArray()) {
            grid.getChildAt(dot - '0').performClick();
        }
        activity.findViewById(R.id.pattern_confirm).performClick();
    }

    @Test
    public void gestureSwitchAndUnlockPatternAreSaved() {
        PreferenceFragmentCompat security = SettingsTestUtil.fragment(SettingsTestUtil.open("CommonSecurityAndPrivacyPreferences"));
        security.findPreference("pref_swipe_up_hide_apps").performClick();
        // The swipe-up hide-apps row writes "1" under the two-finger-up gesture key.
        assertEquals("1", prefs.getString("pref_gesture_two_fingers_up", null));

        security.findPreference("pref_common_change_unlock_pattern").performClick();
        // The pattern screen is started from the application context, so the intent comes from the
        // application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChooseLockPattern choose = Robolectric.buildActivity(ChooseLockPattern.class, intent).setup().get();
        tap(choose, "012");
        // A three-cell pattern is not accepted and the screen stays open.
        assertFalse(choose.isFinishing());
        tap(choose, "0124");
        assertEquals("0124", prefs.getString("pref_common_change_unlock_pattern", null));

        UnlockPatternActivity unlock = Robolectric.setupActivity(UnlockPatternActivity.class);
        tap(unlock, "0125");
        // A wrong pattern keeps the unlock screen open; the saved one ends it with RESULT_OK.
        assertFalse(unlock.isFinishing());
        tap(unlock, "0124");
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
    }

    @Test
    public void switchRowAndExpandableGroupWork() {
        PreferenceFragmentCompat theme = SettingsTestUtil.fragment(SettingsTestUtil.open("ThemePreFragment"));
        RecyclerView list = theme.getListView();
        int collapsed = list.getAdapter().getItemCount();
        // Clicking the dark-icons row's parent group expands it by four rows.
        theme.findPreference("pref_desktop_dark_icons").getParent().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(collapsed + 4, list.getAdapter().getItemCount());

        // The list gets a 1000 by 5000 size and a layout so the expanded rows are bound before the
        // switch row is clicked.
        list.measure(1000, 5000);
        list.layout(0, 0, 1000, 5000);
        theme.findPreference("pref_desktop_dark_icons").performClick();
        assertTrue(prefs.getBoolean("pref_desktop_dark_icons", false));
    }

    @Test
    public void sidebarQuickBallAndFullScreenPagesShowTheirNotes() {
        String[] pages = {"SidebarPreFragment", "QuickBallFragment", "FullScreenDisplayFragment"};
        int[] titles = {R.string.pref_sidebar_title, R.string.pref_quick_ball_title, R.string.pref_full_screen_display_title};
        for (int i = 0; i < pages.length; i++) {
            PreferenceFragmentCompat page = SettingsTestUtil.fragment(SettingsTestUtil.open(pages[i]));
            // Each page's first preference carries the page title, confirming that the right
            // fragment loaded.
            assertEquals(RuntimeEnvironment.getApplication().getString(titles[i]), page.getPreferenceScreen().getPreference(0).getTitle());
        }
        // One of the three pages is expected to have shown the accessibility toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.accessibility_disable_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appsPickedToLockAreStoredAndPreselected() {
        LauncherTest.installApp("com.example.notes", "Notes");
        SettingsActivity settings = SettingsTestUtil.open("CommonSecurityAndPrivacyPreferences");
        SettingsTestUtil.fragment(settings).findPreference("pref_common_select_application").performClick();
        // The chooser is started for a result, so its result is handed back with receiveResult
        // below.
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        ChoseAppsActivity chooser = Robolectric.buildActivity(ChoseAppsActivity.class, request.intent).setup().get();
        shadowOf(SettingsTestUtil.find(chooser.findViewById(R.id.fragment_container), ListView.class)).clickFirstItemContainingText("Notes");
        SettingsTestUtil.find(chooser.findViewById(R.id.fragment_container), Button.class).performClick();
        shadowOf(settings).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Each picked app is stored as package/class followed by a semicolon.
        assertEquals("com.example.notes/com.example.notes.Main;", prefs.getString("pref_common_select_application", null));

        SettingsTestUtil.fragment(settings).findPreference("pref_common_select_application").performClick();
        chooser = Robolectric.buildActivity(ChoseAppsActivity.class, shadowOf(settings).getNextStartedActivityForResult().intent).setup().get();
        ListView apps = SettingsTestUtil.find(chooser.findViewById(R.id.fragment_container), ListView.class);
        // Reopening the chooser is expected to show Notes already checked from the stored value.
        assertTrue(apps.isItemChecked(shadowOf(apps).findIndexOfItemContainingText("Notes")));
    }
}
