/*
 * Holds the shared helpers that the other launcher tests call, along with two tests of its own.
 * installApp registers a launchable activity in Robolectric's package manager, and findIcon finds
 * a favorite's BubbleTextView by label. The tests check that the launcher resolves as the home
 * activity, that a tap starts the app, and that the launcher's own icon opens the settings screen.
 */
package launcher.d3d.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.View;

import launcher.d3d.launcher.setting.SettingsActivity;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /** Adds a launchable app with this label to the package manager. */
    public static ComponentName installApp(final String pkg, final String label) {
        final ShadowPackageManager spm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The activity class is always the package name plus ".Main".
        final ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        spm.addActivityIfNotPresent(cn).nonLocalizedLabel = label;
        final IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        // A MAIN/LAUNCHER filter makes the activity show up in the queries for launchable apps.
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        spm.addIntentFilterForActivity(cn, filter);
        return cn;
    }

    static BubbleTextView findIcon(final Launcher launcher, final String label) {
        final ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text that contains the label, ignoring case, so "Notes"
        // would also match "My Notes". Only views under mDragLayer are searched.
        launcher.mDragLayer.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (final View view : found) {
            // Only a BubbleTextView tagged with a ShortcutInfo counts, and the first such match is
            // returned, or null if there is none.
            if (view instanceof BubbleTextView && view.getTag() instanceof ShortcutInfo) {
                return (BubbleTextView) view;
            }
        }
        return null;
    }

    @Test
    public void homeShowsInstalledAppsAndATapStartsThem() {
        final ComponentName notes = installApp("com.example.notes", "Notes");
        final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        final Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // The launcher must resolve as the activity for a MAIN/HOME intent.
        assertEquals(Launcher.class.getName(), pm.resolveActivity(home, 0).activityInfo.name);

        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        final BubbleTextView icon = findIcon(launcher, "Notes");
        assertNotNull(icon);
        assertNotNull(icon.getIcon());

        icon.performClick();
        // A tap must start exactly the installed component.
        assertEquals(notes, shadowOf(launcher).getNextStartedActivity().getComponent());
    }

    @Test
    public void ownIconOpensTheSettingsWithTheirToolbar() {
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        findIcon(launcher, launcher.getString(R.string.app_name)).performClick();
        final Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // The settings status bar must use the toolbar theme colour.
        assertEquals(settings.getColor(R.color.toolbar_theme_color), settings.getWindow().getStatusBarColor());
        // The toolbar's first touchable view is clicked, and that click must finish the settings
        // activity.
        settings.getMToolbar().getTouchables().get(0).performClick();
        assertTrue(settings.isFinishing());
    }
}
