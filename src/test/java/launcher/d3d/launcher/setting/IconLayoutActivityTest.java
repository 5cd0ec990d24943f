/*
 * Robolectric test of the desktop icon layout screen. Slider and switch changes land in the
 * default shared preferences with no done button, and a launcher stopped beforehand takes the new
 * icon scale when it restarts.
 */
package launcher.d3d.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.LauncherAppState;
import launcher.d3d.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IconLayoutActivityTest {
    @Test
    public void desktopIconAndLabelChoicesAreSavedAndShowBackHome() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("pref_first_run_welcome", false).commit();
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        // Stopping home first means the new size can reach it only through the restart below.
        home.pause().stop();
        // AppearanceType "desktop" makes the screen write the ui_desktop_* keys checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IconLayoutActivity.class).putExtra("AppearanceType", "desktop");
        IconLayoutActivity activity = Robolectric.buildActivity(IconLayoutActivity.class, intent).setup().get();
        ((SeekBar) activity.findViewById(R.id.scale_seekbar)).setProgress(30);
        ((SeekBar) activity.findViewById(R.id.label_size_seekbar)).setProgress(4);
        ((CompoundButton) activity.findViewById(R.id.label_shadow)).setChecked(false);
        ((CompoundButton) activity.findViewById(R.id.label_visible)).setChecked(false);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Scale progress 30 is expected to store 1.1, and label progress 4 to store 1.2.
        assertEquals(1.1f, prefs.getFloat("ui_desktop_icon_scale", 0), 0.001f);
        assertEquals(1.2f, prefs.getFloat("ui_desktop_text_size", 0), 0.001f);
        assertFalse(prefs.getBoolean("ui_desktop_text_shadow", true));
        assertFalse(prefs.getBoolean("ui_desktop_text_visible", true));
        home.restart().resume();
        ShadowLooper.idleMainLooper();
        // The profile's icon size is 54 times the stored scale 1.1, about 59.4.
        assertEquals(54 * 1.1f, LauncherAppState.getIDP(home.get()).iconSize, 0.01f);
    }
}
