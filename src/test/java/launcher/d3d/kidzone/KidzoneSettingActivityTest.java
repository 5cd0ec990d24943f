/*
 * Drives the kid zone setup flow end to end under Robolectric. It registers one fake launchable
 * app, then clicks the add tile of the empty zone grid and follows the intent that click starts
 * into the settings activity. The settings activity hosts the config activity through its local
 * activity manager and shows that activity's window. Ticking the first app in the config list and
 * pressing back finishes the settings activity. After the zone activity is paused and resumed, its
 * grid holds two tiles instead of one.
 */
package launcher.d3d.kidzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.widget.GridView;

import com.android.sdksandbox.flags.CustomFeatureFlags;
import com.android.sdksandbox.flags.Flags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import launcher.d3d.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class KidzoneSettingActivityTest {
    @Test
    public void addTileOpensTheSettingsWhereATickedAppJoinsTheZoneGrid() {
        // Robolectric's ActivityThread has no system context for the sdk-sandbox check of an
        // embedded activity's start; the host turns those flags off.
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", new CustomFeatureFlags((name, flag) -> false));
        // The fake app is registered twice, and both entries share one ApplicationInfo. Installing
        // the PackageInfo makes the package known to the package manager. The ResolveInfo makes it
        // answer a MAIN/LAUNCHER query, which is how it shows up in the config list.
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo paint = new ResolveInfo();
        paint.activityInfo = new ActivityInfo();
        paint.activityInfo.packageName = "com.example.paint";
        paint.activityInfo.name = "com.example.paint.Main";
        paint.activityInfo.applicationInfo = new ApplicationInfo();
        paint.activityInfo.applicationInfo.packageName = "com.example.paint";
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.paint";
        info.applicationInfo = paint.activityInfo.applicationInfo;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), paint);

        // No app is in the zone yet, so the grid's only tile is the add tile.
        ActivityController<KidZoneActivity> zone = Robolectric.buildActivity(KidZoneActivity.class).setup();
        GridView grid = zone.get().findViewById(R.id.grid_view);
        // Position 0 is the add tile, because the zone grid starts empty.
        grid.performItemClick(null, 0, 0);
        // This is the intent the zone activity passed to startActivity. It is reused below, so the
        // settings activity starts exactly as the zone launched it.
        Intent settings = shadowOf(zone.get()).getNextStartedActivity();
        assertEquals(KidzoneSettingActivity.class.getName(), settings.getComponent().getClassName());

        KidzoneSettingActivity activity = Robolectric.buildActivity(KidzoneSettingActivity.class, settings).setup().get();
        // The embedded config activity is looked up by its local id "config".
        KidzoneConfigActivity config = (KidzoneConfigActivity) activity.getLocalActivityManager().getActivity("config");
        // The config activity's decor view must be the first child of the settings container,
        // which shows that it is really embedded and visible.
        assertSame(config.getWindow().getDecorView(), activity.container.getChildAt(0));
        assertNotNull(config.findViewById(R.id.config_time));
        // Ticks the only app the fake package manager reports.
        config.appList.performItemClick(null, 0, 0);
        activity.Back(null);
        assertTrue(activity.isFinishing());
        // Pausing and resuming makes the zone grid rebuild its adapter. Its count goes from the
        // lone add tile to 2 once the ticked app has joined.
        zone.pause().resume();
        assertEquals(2, grid.getAdapter().getCount());
    }
}
