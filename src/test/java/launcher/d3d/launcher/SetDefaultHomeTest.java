/*
 * Tests becoming the default home app and how the launcher handles window insets. The first test
 * enables the HomeReset component, then checks that the close broadcast disables it and finishes
 * the launcher. The second test registers another home app before the launcher is created. It then
 * clicks through both set-default prompts, expects a home-role request after each, and dispatches
 * a bottom navigation-bar inset.
 */
package launcher.d3d.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.concurrent.TimeUnit;

import launcher.d3d.launcher.setting.HomeReset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J2, J3: becoming the default home app, and the launcher's window insets. */
@RunWith(RobolectricTestRunner.class)
public class SetDefaultHomeTest {
    @Test
    public void asDefaultHomeTheSpareEntryIsRetiredAndTheCloseBroadcastFinishes() {
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        final PackageManager pm = launcher.getPackageManager();
        final ComponentName spare = new ComponentName(launcher, HomeReset.class);
        // HomeReset is enabled first, so the DISABLED state checked afterwards must have come from
        // the broadcast.
        pm.setComponentEnabledSetting(spare, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        launcher.sendBroadcast(new Intent("launcher.d3d.launcher.broadcast.action_b_launcher"));
        ShadowLooper.idleMainLooper();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(spare));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void promptsAskForTheHomeRoleAndInsetsPadTheBottom() {
        // another home app is the default
        final ResolveInfo other = new ResolveInfo();
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "com.example.home";
        other.activityInfo.name = "com.example.home.Home";
        final ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class);
        // The other home app is registered before setup, so the launcher already sees another
        // default home when it is created.
        shadowOf(controller.get().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), other);
        final Launcher launcher = controller.setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The flag is cleared before each click, so assertRoleRequested finding it true proves
        // that this click set it.
        Launcher.isClickSetDefaultDesktopButton = false;
        clickIn(ShadowDialog.getLatestDialog(), R.id.set_default_go);
        assertRoleRequested(launcher);

        // Pausing and resuming brings up the try-again prompt that the next click answers.
        controller.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Launcher.isClickSetDefaultDesktopButton = false;
        clickIn(ShadowDialog.getLatestDialog(), R.id.try_again_button);
        assertRoleRequested(launcher);

        // A 48-pixel bottom navigation-bar inset must turn into a 48-pixel bottom padding on
        // bottom_container.
        ViewCompat.dispatchApplyWindowInsets(launcher.mLauncherRootView, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build());
        assertEquals(48, launcher.findViewById(R.id.bottom_container).getPaddingBottom());
    }

    /**
     * Clicks the button and asserts the dialog is no longer showing.
     */
    private static void clickIn(final Dialog dialog, final int buttonId) {
        final View button = dialog.findViewById(buttonId);
        button.performClick();
        assertTrue(!dialog.isShowing());
    }

    private static void assertRoleRequested(final Launcher launcher) {
        // The role request must be started for a result and carry ACTION_REQUEST_ROLE with
        // ROLE_HOME.
        final Intent request = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.getAction());
        assertEquals(RoleManager.ROLE_HOME, request.getStringExtra(Intent.EXTRA_ROLE_NAME));
        assertTrue(Launcher.isClickSetDefaultDesktopButton);
    }
}
