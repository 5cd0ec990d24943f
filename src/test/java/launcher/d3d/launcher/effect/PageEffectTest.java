/*
 * A single Robolectric test checks that the page transition chosen in default preferences sets
 * page rotations while the workspace scrolls. The preference is changed while the Launcher runs
 * and applies on the next scroll, so two effects are checked in turn on the same pages. An extra
 * empty screen is added so a second page exists to scroll toward.
 */
package launcher.d3d.launcher.effect;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.Workspace;

@RunWith(RobolectricTestRunner.class)
public class PageEffectTest {
    @Test
    public void scrollingTheWorkspaceRunsTheChosenPageEffect() {
        // a returning user: no first-run welcome over the home screen
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putBoolean("pref_first_run_welcome", false).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        Workspace workspace = launcher.mWorkspace;
        workspace.addExtraEmptyScreen();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Half the workspace's measured width is used as the scroll offset halfway toward page 1.
        int halfPage = workspace.getMeasuredWidth() / 2;

        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_transition_effect", "spin").commit();
        workspace.scrollTo(halfPage, 0);
        // half way between the pages, each is turned a quarter, in opposite directions
        assertEquals(90f, workspace.getPageAt(0).getRotation(), 1f);
        assertEquals(-90f, workspace.getPageAt(1).getRotation(), 1f);

        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_transition_effect", "rotate_up").commit();
        // A quarter-width scroll, so rotate_up is checked at a quarter of the way: 12.5 * 0.25 =
        // 3.125 degrees, within 0.5.
        workspace.scrollTo(halfPage / 2, 0);
        assertEquals(12.5f * 0.25f, workspace.getPageAt(0).getRotation(), 0.5f);
    }
}
