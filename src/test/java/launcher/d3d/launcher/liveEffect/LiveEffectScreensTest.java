/*
 * Robolectric tests for the live-effect and edge-effect editors and for the launcher panel that
 * opens them. open starts an editor whose intent carries a type and tab 3. clickItem taps a list
 * row, and lastBroadcast reads the newest broadcast. Each test picks, presses done or cancel, then
 * checks the default shared preferences and the broadcast. The panel test also checks which
 * effects the launcher's two LiveEffectSurfaceView instances run.
 */
package launcher.d3d.launcher.liveEffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.LocalResourceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.liveEffect.bezierclock.ClockSettingActivity;
import launcher.d3d.launcher.liveEffect.rgbLight.RGBLightSettingActivity;

@RunWith(RobolectricTestRunner.class)
public class LiveEffectScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * The tests vary extra_type (0 weather, 2 leaves, 4 neon); idling afterwards runs work posted
     * during setup before any view lookup.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> cls, int type) {
        Intent intent = new Intent(app, cls).putExtra("extra_type", type).putExtra("extra_tab", 3);
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static void clickItem(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // findViewHolderForAdapterPosition gives null for a row not yet bound, which would throw
        // here; the click goes to the row's fl_item child.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fl_item).performClick();
    }

    private Intent lastBroadcast() {
        // An empty list of broadcasts makes this throw IndexOutOfBoundsException.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void chooserPickAndDoneSaveTheEffectAndTellTheLauncher() {
        ActivityController<LiveEffectSettingActivity> controller = open(LiveEffectSettingActivity.class, 0);
        LiveEffectSettingActivity activity = controller.get();
        clickItem(activity, R.id.recyclerview, 1);
        // A pick is saved at once, before done is pressed.
        assertEquals("snow", prefs.getString("pref_weather_live_effect_name", null));
        activity.findViewById(R.id.done).performClick();
        // Done stores the group name and broadcasts the change, passing back the intent's tab 3.
        assertEquals("weathers", prefs.getString("pref_live_effect_name", null));
        assertEquals("action_change_live_effect_item", lastBroadcast().getAction());
        assertEquals(3, lastBroadcast().getIntExtra("extra_tab", -1));
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertEquals("snow", prefs.getString("pref_weather_live_effect_name", null));
    }

    @Test
    public void chooserLeftWithCancelRestoresTheSavedPick() {
        ActivityController<LiveEffectSettingActivity> controller = open(LiveEffectSettingActivity.class, 2);
        clickItem(controller.get(), R.id.recyclerview, 1);
        assertEquals("leaves1", prefs.getString("pref_leaves_live_effect_name", null));
        controller.get().findViewById(R.id.cancel).performClick();
        controller.destroy();
        // Cancel followed by destroy restores the earlier value leaves0, undoing the immediate
        // save of leaves1.
        assertEquals("leaves0", prefs.getString("pref_leaves_live_effect_name", null));
    }

    @Test
    public void neonDoneSavesTheBreathLightAndIgnoresSmallSliderValues() {
        ActivityController<LiveEffectSettingActivity> controller = open(LiveEffectSettingActivity.class, 4);
        LiveEffectSettingActivity activity = controller.get();
        ((SeekBar) activity.findViewById(R.id.sb_breath_light_width)).setProgress(60);
        ((SeekBar) activity.findViewById(R.id.sb_breath_light_length)).setProgress(5);
        activity.findViewById(R.id.done).performClick();
        assertEquals("neon_light", prefs.getString("pref_edge_effect_name", null));
        assertEquals(60, prefs.getInt("pref_breath_light_width", 0));
        // The length slider was set to 5, yet 0.8 is stored, so values that small are not taken.
        assertEquals(0.8f, prefs.getFloat("pref_breath_light_length", 0), 1e-6);
        assertEquals("-833961;-10133506;-6900170;-7431773;", prefs.getString("pref_breath_light_colors", null));
    }

    @Test
    public void clockEditorSavesSizeAndColorOnDone() {
        ClockSettingActivity activity = open(ClockSettingActivity.class, 0).get();
        clickItem(activity, R.id.recyclerview_size, 2);
        ((ViewGroup) activity.findViewById(R.id.grid_view)).getChildAt(0).findViewById(R.id.image).performClick();
        // The size pick is not saved before done, so the key still reads its default 0.
        assertEquals(0, prefs.getInt("pref_live_effect_clock_size", 0));
        activity.findViewById(R.id.done).performClick();
        assertEquals("Clock", prefs.getString("pref_live_effect_name", null));
        assertEquals(2, prefs.getInt("pref_live_effect_clock_size", 0));
        assertEquals(0xFFFF0000, prefs.getInt("pref_live_effect_clock_color", 0));
        // Unlike the chooser, the clock editor broadcasts tab 0 although its intent carried 3.
        assertEquals(0, lastBroadcast().getIntExtra("extra_tab", -1));
    }

    @Test
    public void marqueeEditorSavesPresetAndPickedColorMirroredToTheEnd() {
        RGBLightSettingActivity activity = open(RGBLightSettingActivity.class, 0).get();
        clickItem(activity, R.id.preset_recyclerview, 2);
        ((ViewGroup) activity.findViewById(R.id.grid_view)).getChildAt(0).findViewById(R.id.image).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((SeekBar) picker.findViewById(R.id.color_red)).setProgress(0);
        picker.findViewById(R.id.color_ok).performClick();
        activity.findViewById(R.id.done).performClick();
        assertEquals("Marquee", prefs.getString("pref_edge_effect_name", null));
        assertEquals("Marquee3", prefs.getString("pref_marquee_preset_style_name", null));
        // The first and last entries are equal, so the list ends with a copy of its first colour.
        assertEquals("-16771035;-118539;-11078914;-16771035;", prefs.getString("pref_marquee_colors", null));
        assertEquals(10, prefs.getInt("pref_marquee_border_width", 0));
        assertEquals(1, lastBroadcast().getIntExtra("extra_tab", -1));
    }

    @Test
    public void panelEntriesOpenTheEditorsWhoseDoneChangesTheRunningEffects() throws Exception {
        // The panel's magic-finger picker asks the resource server on this machine (it lists none).
        LocalResourceServer server = new LocalResourceServer(Files.createTempDirectory("res").toFile());
        server.start();
        // The URL has to be in prefs before the launcher is built for the panel to use it.
        prefs.edit().putString("res_server_url", server.getUrl()).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        ViewGroup decor = (ViewGroup) launcher.getWindow().getDecorView();
        List<LiveEffectSurfaceView> views = new ArrayList<>();
        // Surfaces are collected in decor order; below, the first is expected to run the live
        // effect and the second the edge effects.
        for (int index = 0; index < decor.getChildCount(); index++) {
            if (decor.getChildAt(index) instanceof LiveEffectSurfaceView) {
                views.add((LiveEffectSurfaceView) decor.getChildAt(index));
            }
        }
        launcher.mWorkspace.getChildAt(0).performLongClick();
        ViewGroup entries = launcher.findViewById(R.id.effect_entries);
        // The first six entries are saved under pref_live_effect_name and the last two under
        // pref_edge_effect_name.
        String[] effects = {"weathers", "flower", "leaves", "animals", "footprint", "Clock", "neon_light", "Marquee"};
        for (int index = 0; index < effects.length; index++) {
            entries.getChildAt(index).performClick();
            Intent intent = shadowOf(launcher).getNextStartedActivity();
            Activity editor = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            editor.findViewById(R.id.done).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(effects[index], prefs.getString(index < 6 ? "pref_live_effect_name" : "pref_edge_effect_name", null));
            // The clock appears at index 5 and survives 6 and 7, which change only the edge
            // effect. The breath light exists only while neon_light (6) is chosen, and Marquee
            // switches the second surface to the RGB light checked after the loop.
            assertEquals(index >= 5, views.get(0).getBezierClock() != null);
            assertEquals(index == 6, views.get(1).getBreathLight() != null);
        }
        assertNotNull(views.get(1).getRGBLight());
        server.stop();
    }
}
