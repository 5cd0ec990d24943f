/*
 * Robolectric tests of the kid zone. KidZoneActivity lists the saved apps, starts timing and
 * launches an allowed app. KidZoneService watches the top task, brings the kid home back over any
 * other app, and counts the configured time down to a times-up broadcast. A saved unlock pattern
 * guards both unlock and settings, and KidzoneConfigActivity saves the chosen apps and time.
 * KidZoneGuide walks through default-home and pattern setup, then opens the zone. setUp installs
 * one game, saves it as the only allowed app with 1000 ms of time, and clears the static timer
 * state.
 */
package launcher.d3d.kidzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.locker.ChooseLockPattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.PatternLockView;

@RunWith(RobolectricTestRunner.class)
public class KidZoneTest {
    private static final String GAME = "com.example.game";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = GAME;
        shadowOf(app.getPackageManager()).installPackage(game);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(GAME);
        // The launcher intent is registered with and without the package, so a lookup either way
        // resolves to the game's Main activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launch, resolve(GAME, GAME + ".Main"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(launch).setPackage(null), resolve(GAME, GAME + ".Main"));
        // Selected apps are stored as package/.Main entries, each ended by ';'; config_time 1000
        // is the millisecond budget the countdown test relies on.
        app.getSharedPreferences("Kids_Zone", Context.MODE_PRIVATE).edit()
                .putString("key_applist_selected", GAME + "/.Main;").putInt("config_time", 1000).commit();
        // Static fields can outlive a test, so each test starts with the timer off and no time
        // left.
        KidZoneActivity.timeMode = false;
        KidZoneActivity.timerRunning = false;
        KidZoneService.remainingTime = 0;
    }

    private static android.content.pm.ResolveInfo resolve(String pkg, String cls) {
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = cls;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        return info;
    }

    /**
     * Makes pkg the top activity of the only running task, which is what the zone checks to decide
     * whether to block.
     */
    private void topTask(String pkg) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(pkg, pkg + ".Main");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private void savePattern(String pattern) {
        // Saves the pattern in the default preferences file (package name plus _preferences),
        // under the key the unlock check reads.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("pref_common_change_unlock_pattern", pattern).commit();
    }

    private List<Intent> broadcasts() {
        return shadowOf(app).getBroadcastIntents();
    }

    private boolean broadcastSent(String action) {
        for (Intent intent : broadcasts()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void listsSavedAppsStartsTimeAndLaunchesAnAllowedAppThenBlocksAnother() {
        // The zone itself is on top, so nothing needs blocking at the start.
        topTask(app.getPackageName());
        KidZoneActivity activity = Robolectric.buildActivity(KidZoneActivity.class).setup().get();
        KidZoneService service = Robolectric.buildService(KidZoneService.class).create().startCommand(0, 1).get();
        GridView grid = activity.findViewById(R.id.grid_view);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.backgroundImage.getVisibility());

        // Tapping the background image turns time mode on and broadcasts the time-begin action.
        activity.backgroundImage.performClick();
        assertTrue(KidZoneActivity.timeMode);
        assertTrue(broadcastSent("launcher.d3d.launcher.kidszone.ACTION_TIME_BEGINE"));

        // Position 0 is the saved game, so its launch intent carries the game's package.
        grid.performItemClick(null, 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GAME, started.getPackage());
        assertTrue(broadcastSent("launcher.d3d.launcher.kidszone.ACTION_GAME_BEGINE"));

        // The allowed app runs; then the child switches to another app, which the zone blocks.
        topTask(GAME);
        // Advances fake time 300 ms so the service's periodic check runs; with the allowed game on
        // top, nothing is started.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        topTask("com.other.app");
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        // With another app on top, the service brings KidZoneActivity back.
        assertEquals(KidZoneActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        service.onDestroy();
    }

    @Test
    public void serviceRelaunchesKidHomeOverBlockedAppAndCountsDownToTimesUp() {
        topTask("com.other.app");
        // Set before the service starts; with a blocked app already on top, one looper idle is
        // enough for the relaunch.
        KidZoneService.reloadRequested = true;
        KidZoneService service = Robolectric.buildService(KidZoneService.class).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper();
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(KidZoneActivity.class.getName(), relaunch.getComponent().getClassName());

        // The timer starts: the service's receiver takes the configured time (1000 ms).
        topTask(GAME);
        KidZoneActivity.timeMode = true;
        app.sendBroadcast(new Intent("launcher.d3d.launcher.kidszone.ACTION_TIME_BEGINE").setPackage(app.getPackageName()));
        // Two fake seconds exceed the 1000 ms budget from setUp, so times-up fires, time mode ends
        // and the kid home is relaunched.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(broadcastSent("com.cool.kidszone.ACTION_TIMES_UP"));
        assertFalse(KidZoneActivity.timeMode);
        assertEquals(KidZoneActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        service.onDestroy();
    }

    @Test
    public void countdownStopsWithTheServiceAfterASecondStart() {
        topTask(GAME);
        KidZoneService.reloadRequested = true;
        KidZoneActivity.timeMode = true;
        // First start runs with time mode on and the game on top; after 300 ms a second start is
        // followed straight by destroy.
        ServiceController<KidZoneService> service = Robolectric.buildService(KidZoneService.class).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        service.startCommand(0, 2).destroy();
        // remainingTime is sampled after destroy; one more fake second must not change it, so the
        // countdown begun by the first start has stopped too.
        int left = KidZoneService.remainingTime;
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(left, KidZoneService.remainingTime);
    }

    @Test
    public void noTimeWarningWhileTheTimerIsNotStarted() {
        topTask(GAME);
        // 300000 ms (5 minutes) of configured time, but time mode is off from setUp, so no warning
        // toast may appear within a second.
        app.getSharedPreferences("Kids_Zone", Context.MODE_PRIVATE).edit().putInt("config_time", 300000).commit();
        KidZoneService.reloadRequested = true;
        KidZoneService service = Robolectric.buildService(KidZoneService.class).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, ShadowToast.shownToastCount());
        service.onDestroy();
    }

    @Test
    public void startTappedAgainAfterTimesUpAsksForThePattern() {
        savePattern("0124");
        KidZoneActivity activity = Robolectric.buildActivity(KidZoneActivity.class).setup().get();
        activity.backgroundImage.performClick();
        // Times-up ends the session; the next tap must show the pattern dialog instead of starting
        // time again.
        app.sendBroadcast(new Intent("com.cool.kidszone.ACTION_TIMES_UP").setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        activity.backgroundImage.performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unlockRefusesWrongPatternAndAcceptsTheSavedOne() {
        savePattern("0124");
        KidZoneActivity activity = Robolectric.buildActivity(KidZoneActivity.class).setup().get();
        // A RoboMenuItem with the unlock id stands for the menu choice; the resulting dialog holds
        // a PatternLockView whose listener is called directly.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.unlock));
        PatternLockView pattern = ShadowDialog.getLatestDialog().findViewById(R.id.pattern_view);

        // A wrong pattern shows the wrong-password toast and keeps the zone open.
        pattern.listener.onPatternDetected("0125");
        assertEquals(app.getString(R.string.input_pwd_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The saved pattern finishes the zone and broadcasts the finish action.
        pattern.listener.onPatternDetected("0124");
        assertTrue(activity.isFinishing());
        assertTrue(broadcastSent("launcher.d3d.launcher.ACTION_KIDZONE_FINISH"));
    }

    @Test
    public void settingsAfterPatternOpenTheConfigThatSavesAppsAndTime() {
        savePattern("0124");
        KidZoneActivity activity = Robolectric.buildActivity(KidZoneActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.setting));
        PatternLockView pattern = ShadowDialog.getLatestDialog().findViewById(R.id.pattern_view);
        pattern.listener.onPatternDetected("0124");
        Intent config = shadowOf(activity).getNextStartedActivity();
        assertEquals(KidzoneConfigActivity.class.getName(), config.getComponent().getClassName());

        KidzoneConfigActivity configActivity = Robolectric.buildActivity(KidzoneConfigActivity.class, config).setup().get();
        // The saved game shows checked at row 0; clicking it unchecks it, so an empty list is
        // saved.
        assertTrue(configActivity.appList.isItemChecked(0));
        configActivity.appList.performItemClick(null, 0, 0);
        android.widget.NumberPicker time = configActivity.findViewById(R.id.config_time);
        // Value 5 is saved as 300000 ms, i.e. 5 x 60000: one minute per step; timeChanged is set
        // as well.
        configActivity.onValueChange(time, 1, 5);
        android.content.SharedPreferences prefs = app.getSharedPreferences("Kids_Zone", Context.MODE_PRIVATE);
        assertEquals("", prefs.getString("key_applist_selected", null));
        assertEquals(300000, prefs.getInt("config_time", 0));
        assertTrue(KidZoneActivity.timeChanged);
    }

    @Test
    public void guideSetsDefaultHomeAndPatternThenOpensTheKidZone() {
        // The Launcher is built first so its shared preferences exist for the final check; the
        // activities it started are then cleared.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // Another app resolves as the default home, so step 1 has something to change.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(home, resolve("com.example.home", "com.example.home.Home"));
        ActivityController<KidZoneGuide> controller = Robolectric.buildActivity(KidZoneGuide.class).setup();
        KidZoneGuide guide = controller.get();

        guide.step1Layout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the step-1 dialog requests the home role through RoleManager.
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, shadowOf(guide).getNextStartedActivityForResult().intent.getAction());

        guide.step2Layout.performClick();
        ShadowActivity.IntentForResult pattern = shadowOf(guide).getNextStartedActivityForResult();
        assertEquals(ChooseLockPattern.class.getName(), pattern.intent.getComponent().getClassName());
        // Request code 1100 marks the pattern result.
        assertEquals(1100, pattern.requestCode);
        // Pausing while the pattern screen is up must not finish the guide.
        controller.pause();
        assertFalse(guide.isFinishing());

        // The user made this app the home app and saved a pattern; the guide goes on when it is back.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(home, "com.example.home");
        savePattern("0124");
        shadowOf(guide).receiveResult(pattern.intent, Activity.RESULT_OK, null);
        // The result arrives first and then resume, the order in which the pattern screen returns;
        // the guide then broadcasts, sets KID_ACTIVITY in the launcher prefs, opens the zone and
        // finishes.
        controller.resume();
        ShadowLooper.idleMainLooper();
        assertTrue(broadcastSent("launcher.d3d.launcher.ACTION_KIDZONE_ACTIVITY"));
        assertTrue(launcher.getSharedPrefs().getBoolean("launcher.d3d.launcher.KID_ACTIVITY", false));
        assertEquals(KidZoneActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
