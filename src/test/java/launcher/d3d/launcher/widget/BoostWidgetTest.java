/*
 * Tests the one-cell boost widget on the second workspace page. Memory info is faked so that a
 * quarter of the total is free, and the circle must draw 75%. A tap must then send the installed
 * launchable app to the background and put a RocketClearView over the widget. After free memory is
 * raised and two seconds pass, the rocket must be gone and the circle must draw 50%. drawnText is
 * shared with other widget tests to read a view's first drawn text.
 */
package launcher.d3d.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import launcher.d3d.launcher.CellLayout;
import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.util.OsUtil;
import launcher.d3d.launcher.widget.custom.ClearViewIconCircle;
import launcher.d3d.launcher.widget.custom.RocketClearView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BoostWidgetTest {
    static String drawnText(View view) {
        // Draws the view onto a 200 by 200 bitmap and returns the first text Robolectric recorded
        // on that canvas; if the view drew no text, the lookup throws.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas).getDrawnTextEvent(0).text;
    }

    @Test
    public void boostShowsMemoryUseAndATapCleansWithTheRocketAnimation() {
        CustomWidgetsTest.installApp("com.example.notes", Intent.CATEGORY_LAUNCHER);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        long total = OsUtil.getTotalMemorytoLong();
        // With a quarter free, the used share is 3/4, which the circle is expected to show as 75%.
        memory.availMem = total / 4;
        shadowOf(am).setMemoryInfo(memory);
        // a returning user: the first-run welcome would cover the home screen
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("pref_first_run_welcome", false).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();

        ClearViewIconCircle boost = CustomWidgetsTest.find(launcher.mWorkspace.getChildAt(1), ClearViewIconCircle.class);
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) ((View) boost.getParent()).getLayoutParams();
        assertEquals(1, lp.cellHSpan);
        assertEquals(1, lp.cellVSpan);
        View circle = boost.findViewById(R.id.clear_view);
        assertTrue(circle.getWidth() > 0);
        assertEquals("75%", drawnText(circle));

        boost.performClick();
        // The tap is expected to call killBackgroundProcesses for the app installed above; the
        // shadow records that package.
        assertEquals("com.example.notes", shadowOf(am).getBackgroundPackage());
        ViewGroup host = (ViewGroup) boost.getParent();
        RocketClearView rocket = CustomWidgetsTest.find(host, RocketClearView.class);
        assertNotNull(rocket);
        // Half free after cleaning, so the circle must read 50% once the animation ends.
        memory.availMem = total / 2;
        shadowOf(am).setMemoryInfo(memory);
        // Two seconds of main-looper time let the rocket animation finish; its progress is
        // expected at 0.75, the same figure shown before the tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0.75f, rocket.mProgress, 0.01f);
        assertNull(CustomWidgetsTest.find(host, RocketClearView.class));
        assertEquals("50%", drawnText(circle));
    }
}
