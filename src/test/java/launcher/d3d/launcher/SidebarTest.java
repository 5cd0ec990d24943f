/*
 * Tests the launcher's sidebar. A sticky battery broadcast and a resolvable power-usage intent are
 * set up before the launcher starts. Workspace$4's SideBarIndicatorClick then opens the sliding
 * menu. The test checks the battery text, a click on the battery view, and the games WebView's
 * first load and link handling.
 */
package launcher.d3d.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import launcher.d3d.H5game.ThirdH5GameBrowser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SidebarTest {

    /**
     * A minimal main-frame GET request with a gesture and no headers, enough to pass a URL to
     * shouldOverrideUrlLoading.
     */
    private static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void sidebarShowsTheBatteryLevelOpensPowerUsageAndSendsGameLinksToTheGamePage() {
        Application app = RuntimeEnvironment.getApplication();
        // Level 37 of scale 40 is 37 * 100 / 40 = 92.5 percent; the test expects "92", which
        // matches integer division.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 37).putExtra(BatteryManager.EXTRA_SCALE, 40));
        ResolveInfo power = new ResolveInfo();
        power.activityInfo = new ActivityInfo();
        power.activityInfo.packageName = "com.android.settings";
        power.activityInfo.name = "com.android.settings.PowerUsage";
        // A resolve info for ACTION_POWER_USAGE_SUMMARY gives the intent started by the battery
        // view a target.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY), power);

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        // Calls SideBarIndicatorClick on a new Workspace$4 built around the workspace, then
        // advances a second so the menu finishes opening.
        new Workspace$4(launcher.mWorkspace).SideBarIndicatorClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(launcher.getSlidingMenu().isMenuShowing());
        assertEquals("92", ((TextView) launcher.findViewById(R.id.battery)).getText().toString());

        launcher.findViewById(R.id.battery_view).performClick();
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(app).getNextStartedActivity().getAction());

        WebView games = launcher.findViewById(R.id.h5_weview);
        // The games page is expected to load this URL first.
        assertEquals("https://www.games.example", shadowOf(games).getLastLoadedUrl());
        String link = "https://www.games.example/detail.html?id=3";
        // A detail link must be taken over rather than loaded in the WebView, and it starts
        // ThirdH5GameBrowser with the link as the "url" extra.
        assertTrue(shadowOf(games).getWebViewClient().shouldOverrideUrlLoading(games, request(link)));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(ThirdH5GameBrowser.class.getName(), page.getComponent().getClassName());
        assertEquals(link, page.getStringExtra("url"));
    }
}
