/*
 * Robolectric tests for two guide screens. The first advances the main looper through the
 * usage-access guide's timed demo, checks its end state, and checks that a tap closes it. The
 * second hides an app through the hidden-apps screen. It then feeds the launcher's hide-apps guide
 * synthetic two-finger drags built by twoFingers and shove. It checks that the guide is removed,
 * the hidden-apps screen starts, and the guide's two flags in the default shared preferences
 * change. findHideAppsGuide is the probe for whether the guide is still attached.
 */
package launcher.d3d.launcher.guidepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.LauncherTest;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.hideapp.HideAppsShowActivity;
import launcher.d3d.launcher.Utilities;

@RunWith(RobolectricTestRunner.class)
public class GuidePagesTest {
    /**
     * Reads the default colour of the view's GradientDrawable fill; a view holding any other
     * drawable type makes the cast throw ClassCastException.
     */
    private static int colorOf(final ImageView view) {
        return ((GradientDrawable) view.getDrawable()).getColor().getDefaultColor();
    }

    @Test
    public void usageAccessGuidePlaysItsFingerDemoInItsActivity() {
        final ActivityController<GuideEnableUsageAccessActivity> controller =
                Robolectric.buildActivity(GuideEnableUsageAccessActivity.class).setup();
        final GuideEnableUsageAccessActivity activity = controller.get();
        final GuideEnableUsageAccessView guide = GuideEnableUsageAccessActivity.getGuideView(activity);
        // Before the looper runs, the container is fully transparent, so the later 1f shows that
        // the fade ran.
        assertEquals(0f, GuideEnableUsageAccessActivity.getGuideContainer(activity).getAlpha(), 0f);

        // Advancing the paused main looper by 600 ms runs the fade and the demo's scheduled steps
        // without real waiting.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(1f, GuideEnableUsageAccessActivity.getGuideContainer(activity).getAlpha(), 0f);
        // the list scrolled up by 90 dp and the last click switched usage access on
        assertEquals(-Utilities.pxFromDp(90f, activity.getResources().getDisplayMetrics()),
                GuideEnableUsageAccessView.getIvBackground(guide).getTranslationY(), 1f);
        assertEquals(0xFF42A5F5, colorOf(GuideEnableUsageAccessView.getIvForeground(guide)));

        // Tapping the root is expected to finish the activity straight away.
        activity.findViewById(R.id.guide_root).performClick();
        assertTrue(activity.isFinishing());
        // Takes the activity that setup started through pause, stop and destroy.
        controller.pause().stop().destroy();
    }

    /**
     * Scans only the direct children of the launcher root view and returns the first
     * HideAppsGuideAnimView, or null once the guide has been taken off.
     */
    private static HideAppsGuideAnimView findHideAppsGuide(final Launcher launcher) {
        final ViewGroup root = launcher.mLauncherRootView;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof HideAppsGuideAnimView) {
                return (HideAppsGuideAnimView) root.getChildAt(i);
            }
        }
        return null;
    }

    /** An event of two fingers side by side at height y. */
    private static MotionEvent twoFingers(final int action, final float y) {
        // Both pointers share y, and pointer p sits at x = 100 + 200 * p, so the fingers are at x
        // 100 and 300; ids 0 and 1 equal their indexes.
        final MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int p = 0; p < 2; p++) {
            props[p] = new MotionEvent.PointerProperties();
            props[p].id = p;
            props[p].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[p] = new MotionEvent.PointerCoords();
            coords[p].x = 100 + 200 * p;
            coords[p].y = y;
        }
        // The source is set to touchscreen so the event is handled as finger input; the times,
        // meta state and edge flags are all 0.
        return MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /**
     * Replays a two-finger drag from fromY to toY: one finger down at x 100, a second added, moves
     * halfway and then to the end, then the second lifted. No ACTION_UP follows, so the first
     * finger stays down. For 900 to 800 the moves are at 850 and 800.
     */
    private static void shove(final HideAppsGuideAnimView guide, final float fromY, final float toY) {
        guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        // The pointer index is packed above ACTION_POINTER_INDEX_SHIFT; 1 marks the second finger
        // as the one changing.
        guide.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), fromY));
        guide.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, (fromY + toY) / 2));
        guide.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, toY));
        guide.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), toY));
    }

    @Test
    public void hideAppsGuideShowsOnceAndATwoFingerShoveUpOpensTheHiddenApps() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putBoolean("pref_first_run_welcome", false).commit();
        LauncherTest.installApp("com.example.notes", "Notes");
        final ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        home.pause();
        final ViewGroup hidden = Robolectric.setupActivity(HideAppsShowActivity.class).findViewById(R.id.fragment_container);
        // Clicking the Notes row on the hidden-apps screen hides that app; the empty drawer search
        // below confirms it.
        shadowOf((ListView) hidden.getChildAt(0)).clickFirstItemContainingText("Notes");
        home.resume();
        // Runs the work that the resume posted, so the drawer and the guide have settled before
        // they are inspected.
        ShadowLooper.idleMainLooper();
        final Launcher launcher = home.get();
        final ArrayList<View> drawer = new ArrayList<>();
        launcher.mAppsView.findViewsWithText(drawer, "Notes", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(drawer.isEmpty());
        final HideAppsGuideAnimView guide = findHideAppsGuide(launcher);
        assertNotNull(guide);

        // A 100 px drag (900 to 800) leaves the guide in place, while the 300 px drag below
        // removes it.
        shove(guide, 900, 800);
        assertNotNull(findHideAppsGuide(launcher));
        shove(guide, 900, 600);
        assertNull(findHideAppsGuide(launcher));
        assertEquals(HideAppsShowActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs.getBoolean("pre_need_show_hide_app_guide_page", true));
        assertTrue(prefs.getBoolean("pre_already_show_hide_app_guide_page", false));

        // Even with the need flag set back to true, a fresh launcher shows no guide, because the
        // already-shown flag is expected to keep it away.
        prefs.edit().putBoolean("pre_need_show_hide_app_guide_page", true).commit();
        assertNull(findHideAppsGuide(Robolectric.buildActivity(Launcher.class).setup().get()));
    }
}
