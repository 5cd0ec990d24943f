/*
 * Sends the launcher's in-app broadcasts and checks what each one changes. The send helper limits
 * a broadcast to the launcher's own package and advances the main looper a second, so the receiver
 * and any work it posts have run. The tests then read SharedPreferences, the favorites table,
 * toasts, visibility, workspace pages and icon bitmaps.
 */
package launcher.d3d.launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J1: the launcher's in-app broadcasts, sent as their senders send them. */
@RunWith(RobolectricTestRunner.class)
public class LauncherReceiverTest {
    private static void send(final Launcher launcher, final Intent intent) {
        // setPackage makes the broadcast deliverable only to receivers in the launcher's package.
        launcher.sendBroadcast(intent.setPackage(launcher.getPackageName()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void iconPackAndThemeAreStoredAndTheTipShown() {
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
        send(launcher, new Intent("apply_icon_pack"));
        // The icon-pack broadcast selects the launcher's own 3dLive package and stores empty
        // strings for the theme file name and preview.
        assertEquals("launcher.d3d.launcher.3dLive", prefs.getString("pref_theme_package_name", null));
        assertEquals("", prefs.getString("theme_file_name", null));
        assertEquals("", prefs.getString("theme_icon_pack_preview", null));
        assertTrue(prefs.getBoolean("pref_had_change_theme", false));
        assertEquals(launcher.getString(R.string.icon_theme_apply_tips), ShadowToast.getTextOfLatestToast());

        send(launcher, new Intent("launcher.d3d.launcher.ACTION_APPLY_THEME")
                .putExtra("EXTRA_THEME_PKG", "launcher.d3d.launcher.Native")
                .putExtra("EXTRA_THEME_NAME", "Native").putExtra("EXTRA_THEME_FILE_NAME", "native.zip"));
        assertEquals("launcher.d3d.launcher.Native", prefs.getString("pref_theme_package_name", null));
        assertEquals("", prefs.getString("theme_file_name", null));
        assertEquals("Native", prefs.getString("pref_theme_app_name", null));
        // Applying a theme also sets the folder preview to the style string in the
        // default_folder_preview_style resource.
        assertEquals(launcher.getString(R.string.default_folder_preview_style), prefs.getString("pref_folder_preview", null));
        assertEquals(launcher.getString(R.string.icon_shape_apply_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editedIconAndTitleReachTheDatabaseAndTheScreen() {
        final ComponentName notes = LauncherTest.installApp("com.example.notes", "Notes");
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        final ShortcutInfo info = (ShortcutInfo) LauncherTest.findIcon(launcher, "Notes").getTag();
        // An 8x8 opaque green bitmap, so its PNG bytes can be reproduced exactly for comparison.
        final Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        icon.eraseColor(0xFF00FF00);
        send(launcher, new Intent("_editinfo_action").putExtra("icon_id", info.id).putExtra("icon_title", "Memo")
                .putExtra("icon_bitmap", icon).putExtra("component_name", notes)
                .putExtra("isReset", false).putExtra("is_shortcut", false));

        final Cursor c = LauncherDbHelper.getInstance(launcher).getReadableDatabase().query(LauncherDbHelper.TABLE_FAVORITES,
                new String[] {"title", "icon", "itemType"}, "_id = ?", new String[] {String.valueOf(info.id)}, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals("Memo", c.getString(0));
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The stored blob must equal a PNG compression of the same bitmap at quality 100, byte for
        // byte.
        assertArrayEquals(png.toByteArray(), c.getBlob(1));
        assertEquals(1, c.getInt(2));
        c.close();
        final BubbleTextView shown = LauncherTest.findIcon(launcher, "Memo");
        assertNotNull(shown);
        // The icon shows the new title, and no favorite view still carries the old one.
        assertNull(LauncherTest.findIcon(launcher, "Notes"));
    }

    @Test
    public void kidZoneFlagsFailureToastsAndTheWallpaperWidgetPage() {
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        send(launcher, new Intent("launcher.d3d.launcher.ACTION_KIDZONE_ACTIVITY"));
        assertTrue(launcher.getSharedPrefs().getBoolean("launcher.d3d.launcher.KID_ACTIVITY", false));
        // Hiding the drag layer first makes the later VISIBLE check show that the finish broadcast
        // restored it.
        launcher.mDragLayer.setVisibility(View.INVISIBLE);
        send(launcher, new Intent("launcher.d3d.launcher.ACTION_KIDZONE_FINISH"));
        assertFalse(launcher.getSharedPrefs().getBoolean("launcher.d3d.launcher.KID_ACTIVITY", true));
        assertEquals(View.VISIBLE, launcher.mDragLayer.getVisibility());

        send(launcher, new Intent("pie.launcher.d3d.CHANGE_WALLPAPER_FAILED_NETWORK"));
        assertEquals(launcher.getString(R.string.wallpaper_change_network_error), ShadowToast.getTextOfLatestToast());
        send(launcher, new Intent("pie.launcher.d3d.CHANGE_WALLPAPER_FAILED_ACTION"));
        assertEquals(launcher.getString(R.string.wallpaper_change_loading_error), ShadowToast.getTextOfLatestToast());

        // the first request adds the widget (from the current page on), a later one goes back to it
        launcher.mWorkspace.insertNewWorkspaceScreen(9);
        launcher.mWorkspace.setCurrentPage(1);
        // The first request on page 1 should add a host whose first child is a
        // WallpaperChangeWidget.
        send(launcher, new Intent("uri_change_wallpaper"));
        assertNotNull(findWallpaperWidgetHost(launcher));
        launcher.mWorkspace.setCurrentPage(0);
        send(launcher, new Intent("uri_change_wallpaper"));
        // From page 0, a second request should move the workspace back to page 1, where the widget
        // was added.
        assertEquals(1, launcher.mWorkspace.getCurrentPage());
    }

    /**
     * Scans every page's shortcut container for a widget host whose first child is a
     * WallpaperChangeWidget, and returns null if none matches.
     */
    private static View findWallpaperWidgetHost(final Launcher launcher) {
        for (final ShortcutAndWidgetContainer page : launcher.mWorkspace.getAllShortcutAndWidgetContainers(false)) {
            for (int i = 0; i < page.getChildCount(); i++) {
                final View child = page.getChildAt(i);
                if (child instanceof LauncherAppWidgetHostView && ((LauncherAppWidgetHostView) child).getChildCount() > 0
                        && ((LauncherAppWidgetHostView) child).getChildAt(0)
                        instanceof launcher.d3d.launcher.wallpaperchange.WallpaperChangeWidget) {
                    return child;
                }
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dateChangeRedrawsTheCalendarIconWithTheDay() {
        final ComponentName calendar = LauncherTest.installApp("com.example.calendar", "Calendar");
        // The APP_CALENDAR category added to this activity's MAIN filter marks the app as a
        // calendar app for the launcher.
        final IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_APP_CALENDAR);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(calendar, filter);
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        final ShortcutInfo info = (ShortcutInfo) LauncherTest.findIcon(launcher, "Calendar").getTag();
        // The plain icon from the model's all-apps list is set on the shortcut, so the comparison
        // starts from a known bitmap.
        final Bitmap plain = LauncherAppState.getInstance(launcher).getModel().mBgAllAppsList.find(calendar).iconBitmap;
        info.iconBitmap = plain;
        send(launcher, new Intent(Intent.ACTION_DATE_CHANGED));
        // A bitmap that differs from the plain one means the date change redrew the icon.
        assertFalse(plain.sameAs(info.iconBitmap));
    }
}
