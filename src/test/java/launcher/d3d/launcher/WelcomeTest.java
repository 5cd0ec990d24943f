/*
 * Robolectric tests of the first-start welcome guide. The Launcher shows it as pages in its root
 * view: terms, then common apps, then theme shape, while the drag layer stays hidden. find locates
 * a page and returns null once it has been removed; findFolder reads the folder a page puts on the
 * home screen. WallpaperShadow stands in for WallpaperManager so the theme page's wallpaper can be
 * set and inspected. One test grants usage access and seeds usage stats, then walks all three
 * pages. The other denies usage access and checks the prompt and the skip path.
 */
package launcher.d3d.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import launcher.d3d.launcher.folder.FolderIcon;
import launcher.d3d.launcher.welcomeguide.CommonAppRankView;
import launcher.d3d.launcher.welcomeguide.LauncherLoadingTermsView;
import launcher.d3d.launcher.welcomeguide.ThemeShapeSelectView;

@RunWith(RobolectricTestRunner.class)
// a sandbox of its own (its own instrumented package), so WallpaperManager is first loaded with the
// shadow below
@Config(shadows = WelcomeTest.WallpaperShadow.class, instrumentedPackages = "launcher.d3d.launcher.welcomeguide")
public class WelcomeTest {
    /** Robolectric's own wallpaper shadow does not load on this SDK; this one keeps what is set. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Package-private and static so Wallpaper3dStoreTest can read it too; it holds the last
         * bitmap passed to setBitmap and is never cleared in this class.
         */
        static Bitmap sLast;

        @Implementation
        protected static WallpaperManager getInstance(Context context) {
            // Returns a fresh WallpaperManager created without running its constructor, so the
            // calls the launcher makes on it reach this shadow.
            return Shadow.newInstanceOf(WallpaperManager.class);
        }

        @Implementation
        protected int setBitmap(Bitmap bitmap, android.graphics.Rect visibleCrop, boolean allowBackup, int which) {
            sLast = bitmap;
            return 1;
        }

        /**
         * Does nothing, so the dimension hint does not reach a wallpaper service.
         */
        @Implementation
        protected void suggestDesiredDimensions(int minimumWidth, int minimumHeight) {
        }
    }

    /**
     * Searches only direct children of the root view. A page that removed itself yields null,
     * which the tests use to assert it is gone.
     */
    private static <T extends View> T find(final Launcher launcher, final Class<T> type) {
        final ViewGroup root = launcher.mLauncherRootView;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (type.isInstance(root.getChildAt(i))) {
                return type.cast(root.getChildAt(i));
            }
        }
        return null;
    }

    private static FolderInfo findFolder(final Launcher launcher, final String title) {
        final java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Collects views whose text matches the folder title, then returns the first one that is a
        // FolderIcon. It returns null if none matches.
        launcher.mDragLayer.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (final View view : found) {
            if (view instanceof FolderIcon) {
                return ((FolderIcon) view).getFolderInfo();
            }
        }
        return null;
    }

    @Test
    public void firstStartLeadsThroughTermsCommonAppsAndThemeOnce() {
        final Context app = RuntimeEnvironment.getApplication();
        final ComponentName notes = LauncherTest.installApp("com.example.notes", "Notes");
        final ComponentName maps = LauncherTest.installApp("com.example.maps", "Maps");
        // Allowing the usage-stats app op is what lets the common-apps page read usage data
        // instead of asking for access.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        final long now = System.currentTimeMillis();
        // Notes has 60000 ms and Maps 600000 ms of foreground time within the last hour, so
        // ranking by foreground time puts Maps first.
        for (final String[] use : new String[][] {{"com.example.notes", "60000"}, {"com.example.maps", "600000"}}) {
            shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                    UsageStatsBuilder.newBuilder().setPackageName(use[0]).setFirstTimeStamp(now - 3600000)
                            .setLastTimeStamp(now - 60000).setTotalTimeInForeground(Long.parseLong(use[1])).build());
        }
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        final LauncherLoadingTermsView terms = find(launcher, LauncherLoadingTermsView.class);
        final CommonAppRankView common = find(launcher, CommonAppRankView.class);
        final ThemeShapeSelectView theme = find(launcher, ThemeShapeSelectView.class);
        assertEquals(View.VISIBLE, terms.getVisibility());
        assertEquals(View.GONE, common.getVisibility());
        assertEquals(View.GONE, launcher.mDragLayer.getVisibility());

        // accept the terms: the common-apps page
        terms.findViewById(R.id.terms_go).performClick();
        ShadowLooper.idleMainLooper();
        // Accepting the terms clears the first-run flag; a later start checks this flag to skip
        // the guide.
        assertFalse(prefs.getBoolean("pref_first_run_welcome", true));
        assertNull(find(launcher, LauncherLoadingTermsView.class));
        assertEquals(View.VISIBLE, common.getVisibility());

        // the most used apps, by the system's usage data, go into a folder on the home screen
        common.findViewById(R.id.check_common_app_rank).performClick();
        ShadowLooper.idleMainLooper();
        final FolderInfo folder = findFolder(launcher, "Common apps");
        // Folder order follows the ranking: Maps with 10 minutes comes before Notes with 1 minute.
        assertEquals(maps, folder.contents.get(0).getTargetComponent());
        assertEquals(notes, folder.contents.get(1).getTargetComponent());
        assertNull(find(launcher, CommonAppRankView.class));
        assertEquals(View.VISIBLE, theme.getVisibility());

        // pick the Halo 3D theme: its icon pack reaches Launcher$58, its wallpaper is set, the app restarts
        final RecyclerView list = theme.findViewById(R.id.theme_rv);
        list.scrollToPosition(2);
        // Idling after the scroll runs the layout pass, so a holder exists for position 2 before
        // it is clicked.
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        theme.findViewById(R.id.check_theme).performClick();
        ShadowLooper.idleMainLooper();
        // A static flag that stays set after the theme choice.
        assertTrue(Launcher.mNeedChangeThemeBeforeRecreate);
        assertEquals("com.welrovan.theme.wallpaper_adapter_custom", prefs.getString("pref_theme_package_name", null));
        assertEquals("3d7", prefs.getString("theme_icon_pack", null));
        assertTrue(prefs.getBoolean("pref_had_change_theme", false));
        assertNotNull(WallpaperShadow.sLast);
        assertNull(find(launcher, ThemeShapeSelectView.class));
        assertEquals(View.VISIBLE, launcher.mDragLayer.getVisibility());
        // ShadowProcess records the kill of the app's own pid, which is how the restart shows up
        // in this environment.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        // a second start: no welcome
        assertNull(find(Robolectric.buildActivity(Launcher.class).setup().get(), LauncherLoadingTermsView.class));
    }

    @Test
    public void withoutUsageAccessTheCommonAppsPageAsksForItAndSkipPutsFavorites() {
        final Context app = RuntimeEnvironment.getApplication();
        // MODE_IGNORED denies usage access, so confirming the common-apps page has to ask for it.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        final ComponentName browser = LauncherTest.installApp("com.example.browser", "Browser");
        // A MAIN filter with the browser category lets the system name this app as the browser,
        // the kind of app the skip path collects.
        final android.content.IntentFilter filter = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
        filter.addCategory(android.content.Intent.CATEGORY_APP_BROWSER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        find(launcher, LauncherLoadingTermsView.class).findViewById(R.id.terms_go).performClick();
        ShadowLooper.idleMainLooper();
        final CommonAppRankView common = find(launcher, CommonAppRankView.class);

        // no usage access: asked for, through the system's settings with the guide over them
        common.findViewById(R.id.check_common_app_rank).performClick();
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // the guide on top of the settings screen
        assertEquals(launcher.d3d.launcher.guidepage.GuideEnableUsageAccessActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());

        // skipped: the apps the system names for the main tasks go into a folder
        common.findViewById(R.id.guide_common_app_skip).performClick();
        ShadowLooper.idleMainLooper();
        // The skip path puts the apps the system names for main tasks into a Favorites folder;
        // here the browser is its first item.
        assertEquals(browser, findFolder(launcher, "Favorites").contents.get(0).getTargetComponent());
        assertNull(find(launcher, CommonAppRankView.class));
        assertEquals(View.VISIBLE, find(launcher, ThemeShapeSelectView.class).getVisibility());
    }
}
