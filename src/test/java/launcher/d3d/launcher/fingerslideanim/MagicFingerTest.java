/*
 * An end-to-end test for the finger-trail picker. It writes a list of eleven items with PNG
 * previews to a temp directory, serves them through LocalResourceServer and points res_server_url
 * at it. It then enters edit mode to show the picker, waits until a preview is cached, and clicks
 * items. Position 0 means "none" and positions 1 to 11 map to finger1 to finger11, so the adapter
 * holds 12 items. A free pick is saved and turns the trail on, a paid pick opens PrimeActivity
 * without changing the saved choice, and the server is stopped in finally.
 */
package launcher.d3d.launcher.fingerslideanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lib.request.LocalResourceServer;
import com.lib.request.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.prime.PrimeActivity;

@RunWith(RobolectricTestRunner.class)
public class MagicFingerTest {
    /**
     * Scrolls first so the RecyclerView binds and lays out that position;
     * findViewHolderForAdapterPosition returns null for an unbound position, which would throw
     * here.
     */
    private static void click(MagicFingerContainerView picker, int position) {
        picker.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        picker.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void pickerSavesAndAppliesAFreeItemAndSendsPaidOnesToPrime() throws Exception {
        // The resource server lists eleven trail pictures with their previews.
        File root = Files.createTempDirectory("res").toFile();
        File list = new File(root, "live/magic_finger");
        list.mkdirs();
        StringBuilder json = new StringBuilder("[");
        // Each entry names fingerN, points its preview at fingerN.png and lists fingerN as its
        // single resource of type 1; a comma is added before every entry but the first.
        for (int index = 1; index <= 11; index++) {
            json.append(index > 1 ? "," : "").append("{\"name\":\"finger").append(index).append("\",\"preview\":\"finger")
                    .append(index).append(".png\",\"resources\":{\"type\":1,\"data\":[\"finger").append(index).append("\"]}}");
            try (FileOutputStream out = new FileOutputStream(new File(list, "finger" + index + ".png"))) {
                // Each preview is a small 8 by 8 PNG, written under the same name the JSON refers
                // to.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Files.write(new File(list, "magic_finger.json").toPath(), json.append("]").toString().getBytes("UTF-8"));
        LocalResourceServer server = new LocalResourceServer(root);
        server.start();
        try {
            // A returning user: no first-run welcome over the home screen.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
            // The server URL and the first-run flag are committed together before the Launcher is
            // built, so it reads both at startup.
            prefs.edit().putString("res_server_url", server.getUrl()).putBoolean("pref_first_run_welcome", false).commit();
            Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
            // A long press on a page enters edit mode, which shows the effects panel with the picker.
            launcher.mWorkspace.getChildAt(0).performLongClick();
            ViewGroup panel = launcher.findViewById(R.id.effect_container);
            assertEquals(View.VISIBLE, panel.getVisibility());
            MagicFingerContainerView picker = (MagicFingerContainerView) panel.getChildAt(0);
            // The server answers on real threads, so this polls up to 100 times, each time
            // advancing the looper 100 ms and sleeping 20 ms of real time, until finger1's preview
            // is cached. It gives up after the last try, leaving the next assertion to fail.
            for (int tries = 0; tries < 100 && Request.Companion.getCachedBitmap(launcher, "finger1", server.getUrl() + "/live/magic_finger/finger1.png") == null; tries++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertEquals(12, picker.getAdapter().getItemCount());

            click(picker, 1);
            // Position 1 saves finger1 by name and turns the trail view on.
            assertEquals("finger1", prefs.getString("pref_magic_finger_position_name", null));
            assertTrue(launcher.effectManagerHelper.getFingerAnimView().isEnabled());
            // A new Launcher, in a new process (no list loaded yet), starts with the saved trail's picture.
            MagicFingerItemHelper.getItems().clear();
            FingerSlideAnimView trail = Robolectric.buildActivity(Launcher.class).setup().get().effectManagerHelper.getFingerAnimView();
            ShadowLooper.idleMainLooper();
            assertTrue(trail.isEnabled());
            // A down event at (16, 16) starts a trail inside the 32 by 32 bitmap that it is drawn
            // into.
            trail.handleTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 16, 16, 0));
            Bitmap shot = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
            trail.draw(new Canvas(shot));
            // Robolectric's shadow bitmap records what was drawn into it, so a path containing
            // /finger1/ shows the saved picture was used.
            assertTrue(shadowOf(shot).getDescription().contains("/finger1/"));

            click(picker, 10);
            // Position 10 is a paid item: it opens the prime screen and leaves the saved name as
            // finger1.
            assertEquals(PrimeActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
            assertEquals("finger1", prefs.getString("pref_magic_finger_position_name", null));

            click(picker, 0);
            // Position 0 stores "none" and turns the trail off.
            assertEquals("none", prefs.getString("pref_magic_finger_position_name", null));
            assertFalse(launcher.effectManagerHelper.getFingerAnimView().isEnabled());
            launcher.onBackPressed();
            assertEquals(View.GONE, panel.getVisibility());
        } finally {
            // Stopped in finally so the server is shut down even when an assertion fails.
            server.stop();
        }
    }
}
