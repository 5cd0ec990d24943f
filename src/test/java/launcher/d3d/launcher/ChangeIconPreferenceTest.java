/*
 * Tests the store for edited app labels and icons. Labels live in the "change_icon" shared
 * preferences under "package_class" keys, and icons live as files under the ".changeicon"
 * directory of FileUtil's base path. Each test clears the private static mSelf through reflection,
 * so getInstance builds a fresh store on the current test's application and reads the stored
 * values again. The tests cover moving an old "package:class" key, saving and removing a label
 * with its icon file, an edit broadcast that must survive a simulated restart, and a value stored
 * under the bare package.
 */
package launcher.d3d.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.io.File;
import java.lang.reflect.Field;

import launcher.d3d.launcher.util.FileUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChangeIconPreferenceTest {
    @Test
    public void storesLabelAndIconAndMovesTheOldKey() throws Exception {
        // The store is a process-wide singleton; the test starts it on this test's application.
        Field self = ChangeIconPreference.class.getDeclaredField("mSelf");
        self.setAccessible(true);
        // The field is static, so set takes a null target. Storing null drops the cached instance.
        self.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("change_icon", 0);
        // An entry in the old "package:class" key format, present before the store is created.
        prefs.edit().putString("com.old:com.old.Main", "Old label").commit();

        ChangeIconPreference store = ChangeIconPreference.getInstance(context);
        // Creating the store moves the entry: the colon key is gone and the same label sits under
        // the "package_class" key.
        assertEquals("Old label", store.getValue("com.old", "com.old.Main"));
        assertFalse(prefs.contains("com.old:com.old.Main"));
        assertEquals("Old label", prefs.getString("com.old_com.old.Main", null));

        store.setValue("com.app", "com.app.Main", "My app");
        assertEquals("My app", store.getValue("com.app", "com.app.Main"));
        // saveBmp is static. It writes the bitmap to a file named "package_class" in the
        // .changeicon directory, and a nonzero length shows data was written.
        ChangeIconPreference.saveBmp(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "com.app", "com.app.Main");
        File icon = new File(FileUtil.getBasePath() + "/.changeicon/com.app_com.app.Main");
        assertTrue(icon.length() > 0);
        assertNotNull(ChangeIconPreference.getBitmap("com.app", "com.app.Main"));

        // Removing a value clears the label and also deletes the icon file.
        store.removeValue("com.app", "com.app.Main");
        assertNull(store.getValue("com.app", "com.app.Main"));
        assertFalse(icon.exists());
    }

    @Test
    public void drawerIconEditSurvivesARestart() throws Exception {

        // the store is a process-wide singleton: drop one left by an earlier test's application

        Field self = ChangeIconPreference.class.getDeclaredField("mSelf");
        self.setAccessible(true);
        self.set(null, null);
        ComponentName notes = LauncherTest.installApp("com.example.notes", "Notes");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        icon.eraseColor(0xFF00FF00);
        // The edit broadcast carries the new title, the icon bitmap and the app's component, with
        // an icon id of -1.
        launcher.sendBroadcast(new Intent("_editinfo_action").setPackage(launcher.getPackageName()).putExtra("icon_id", -1L)
                .putExtra("icon_title", "Memo").putExtra("icon_bitmap", icon).putExtra("component_name", notes));
        // Idling delivers the broadcast so the edit is stored before the restart below.
        ShadowLooper.idleMainLooper();

        // a new process: the store reads its file again
        self.set(null, null);
        // A second Launcher rebuilds the model from the fresh store. The app found by component
        // must carry the edited title and the green icon.
        Robolectric.buildActivity(Launcher.class).setup();
        AppInfo app = LauncherAppState.getInstance(launcher).getModel().mBgAllAppsList.find(notes);
        assertEquals("Memo", app.title);
        // eraseColor filled every pixel, so the centre pixel (4, 4) must be exactly that green.
        assertEquals(0xFF00FF00, app.iconBitmap.getPixel(4, 4));
    }

    @Test
    public void aValueStoredWithoutSuffixIsReadAndKept() throws Exception {
        Field self = ChangeIconPreference.class.getDeclaredField("mSelf");
        self.setAccessible(true);
        self.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        // The key is the bare package, with no "_class" part.
        context.getSharedPreferences("change_icon", 0).edit().putString("com.app", "My app").commit();

        ChangeIconPreference store = ChangeIconPreference.getInstance(context);
        assertEquals("My app", store.getValue("com.app", null));
        // The second read returns the same label, so reading the value with a null class neither
        // moves nor removes it.
        assertEquals("My app", store.getValue("com.app", null));
    }
}
