/*
 * Robolectric tests that change desktop, drawer and dock settings through the settings list
 * dialogs and editors. They then check the default shared preferences and what a launcher built
 * afterwards shows. pick clicks a preference and chooses a row in the dialog it opens. The last
 * test keeps a launcher stopped while settings change, then checks its grid and dock after
 * restart.
 */
package launcher.d3d.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.preference.PreferenceFragmentCompat;

import java.lang.reflect.Field;

import launcher.d3d.launcher.CellLayout;
import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.setting.dock.DockShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DesktopDrawerDockTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Expects the click to open an AlertDialog at once; the latest dialog's row at position item
     * is clicked.
     */
    private static void pick(PreferenceFragmentCompat screen, String key, int item) {
        screen.findPreference(key).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void drawerBackgroundStyleAndCustomColourAreSaved() {
        PreferenceFragmentCompat desktop = SettingsTestUtil.fragment(SettingsTestUtil.open("DesktopPreFragment"));
        pick(desktop, "pref_drawer_bg_color_style", 0);
        assertEquals("Light", prefs.getString("pref_drawer_bg_color_style", null));
        // Choosing Light also writes the drawer colour 0xDF000000 under a separate key.
        assertEquals(0xDF000000, prefs.getInt("ui_drawer_color", 0));

        // Row 5 is Custom, which opens a SeekBar dialog rather than saving straight away.
        pick(desktop, "pref_drawer_bg_color_style", 5);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        SettingsTestUtil.find(picker.getWindow().getDecorView(), SeekBar.class).setProgress(128);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Custom", prefs.getString("pref_drawer_bg_color_style", null));
        // Progress 128 becomes the alpha byte 0x80 of the saved 0x80000000.
        assertEquals(0x80000000, prefs.getInt("pref_drawer_bg_color", 0));

        prefs.edit().putBoolean("pref_first_run_welcome", false).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(0x80000000, ((ColorDrawable) launcher.mAppsView.getBackground()).getColor());

        pick(desktop, "pref_folder_preview", 1);
        assertEquals("Square", prefs.getString("pref_folder_preview", null));
    }

    @Test
    public void dockBackgroundEditorSavesShapeAndAlpha() {
        PreferenceFragmentCompat dock = SettingsTestUtil.fragment(SettingsTestUtil.open("DockPreFragment"));
        dock.findPreference("pref_dock_bg").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RadioGroup) dialog.findViewById(R.id.dock_bg_shapes)).check(4);
        ((SeekBar) dialog.findViewById(R.id.dock_bg_alpha)).setProgress(200);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // check(4) selects the radio button whose view id is 4, and that id is what gets saved as
        // the shape.
        assertEquals(4, prefs.getInt("ui_dock_background_shape", 0));
        assertEquals(200, prefs.getInt("ui_dock_background_alpha", 0));
        prefs.edit().putBoolean("pref_first_run_welcome", false).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertTrue(launcher.mHotseat.getBackground() instanceof DockShapeDrawable);
    }

    @Test
    public void desktopGridPickIsTheLaunchersGrid() {
        PreferenceFragmentCompat desktop = SettingsTestUtil.fragment(SettingsTestUtil.open("DesktopPreFragment"));
        pick(desktop, "ui_desktop_grid_layout", 4);
        assertEquals("6x5", prefs.getString("ui_desktop_grid_layout", null));
        prefs.edit().putBoolean("pref_first_run_welcome", false).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        CellLayout page = (CellLayout) launcher.mWorkspace.getChildAt(0);
        // "6x5" is read as 6 rows (countY) by 5 columns (countX).
        assertEquals(5, page.getCountX());
        assertEquals(6, page.getCountY());
    }

    @Test
    public void gridAndDockChangedWhileHomeRunsShowBackHome() throws Exception {
        prefs.edit().putBoolean("pref_first_run_welcome", false).commit();
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        // Home is stopped first, so the changes can reach it only when it restarts.
        home.pause().stop();
        ActivityController<SettingsActivity> settings = SettingsTestUtil.start("DesktopPreFragment");
        PreferenceFragmentCompat desktop = SettingsTestUtil.fragment(settings.get());
        pick(desktop, "ui_desktop_grid_layout", 4);
        desktop.findPreference("pref_dock_bg").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RadioGroup) dialog.findViewById(R.id.dock_bg_shapes)).check(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Going on to another settings screen only to look keeps the changes pending.
        settings.pause().stop();
        SettingsTestUtil.open("ThemePreFragment");
        // The pending grid and dock changes are expected to apply on this restart and resume, once
        // the looper has idled.
        home.restart().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(5, ((CellLayout) home.get().mWorkspace.getChildAt(0)).getCountX());
        // mShape is private, so it is read by reflection; 1 is the radio id checked above.
        Field shape = DockShapeDrawable.class.getDeclaredField("mShape");
        shape.setAccessible(true);
        assertEquals(1, shape.get(home.get().mHotseat.getBackground()));
    }
}
