/*
 * Robolectric tests for how the workspace manages pages and handles touches. Each test builds a
 * fresh Launcher and covers one behaviour: committing the add-page placeholder, page-indicator
 * taps, a double tap opening the sidebar, badge counts reaching icons and folders, dragging icons
 * with and without the desktop lock, releasing a long press, and dragging in edit mode. tap and
 * drag synthesize MotionEvents, and idle advances the main looper two seconds so animations and
 * delayed callbacks finish before assertions. Several tests rely on LauncherTest helpers to
 * install and find apps, and on the apps page being at index 3.
 */
package launcher.d3d.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import launcher.d3d.launcher.badge.BadgeInfo;
import launcher.d3d.launcher.folder.FolderIcon;
import launcher.d3d.launcher.pageindicators.PageIndicator;
import launcher.d3d.launcher.util.PackageUserKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WorkspaceTest {
    private static void idle() {
        // Two seconds of simulated time is enough here for page animations and posted callbacks to
        // settle before assertions.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /**
     * A tap is a down and an up at the same point 50 ms apart; the caller picks downTime so two
     * taps can be spaced for double-tap detection.
     */
    private static void tap(final View view, final float x, final float y, final long downTime) {
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void addPagePlaceholderIsCommittedAndTheExtraEmptyPageRemoved() {
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        final Workspace workspace = launcher.mWorkspace;
        final int pages = workspace.getChildCount();

        // A long press on the first page enters edit mode, which adds the placeholder page stored
        // under EXTRA_EMPTY_SCREEN_ID.
        workspace.getChildAt(0).performLongClick();
        final CellLayout placeholder = workspace.mWorkspaceScreens.get(Workspace.EXTRA_EMPTY_SCREEN_ID);
        assertNotNull(placeholder);
        placeholder.performClick();
        // the tapped placeholder became page `pages`, a new placeholder follows it
        assertEquals(pages + 2, workspace.getChildCount());
        // The committed page now has a non-negative id and is saved to the screens table, unlike
        // the placeholder id it replaced.
        final long newId = workspace.mScreenOrder.get(pages);
        assertTrue(newId >= 0);
        assertTrue(LauncherModel.loadWorkspaceScreens(launcher).contains(newId));
        // The new trailing placeholder is drawn with its own custom background.
        assertNotNull(workspace.mWorkspaceScreens.get(Workspace.EXTRA_EMPTY_SCREEN_ID).getCustomBackground());

        // Back leaves edit mode; idling lets the exit run before the page count is checked.
        launcher.onBackPressed();
        idle();
        assertFalse(workspace.hasExtraEmptyScreen());
        // the added page stayed empty, so it is stripped too
        assertEquals(pages, workspace.getChildCount());
    }

    @Test
    public void pageIndicatorTapMovesToThePageAndSidebarMarkerOpensTheMenu() {
        // four pages: three of the launcher's own widgets, then the apps
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        idle();
        final PageIndicator indicator = (PageIndicator) launcher.findViewById(R.id.page_indicator);
        // Indicator slots sit 14 dp apart, converted here to pixels with the display density.
        final float gap = 14 * launcher.getResources().getDisplayMetrics().density;
        // slots: sidebar marker, page 0, page 1, page 2, page 3, centred
        final float center = indicator.getWidth() / 2.0f;
        // With five centred slots, the middle slot is page 1, so centre + 2 gaps lands on the last
        // slot, page 3; for a 100 px centre and a 28 px gap that is x = 156.
        tap(indicator, center + 2 * gap, indicator.getHeight() / 2.0f, SystemClock.uptimeMillis());
        idle();
        assertEquals(3, launcher.mWorkspace.getCurrentPage());

        // Centre - 2 gaps lands on the first slot, the sidebar marker.
        tap(indicator, center - 2 * gap, indicator.getHeight() / 2.0f, SystemClock.uptimeMillis());
        idle();
        assertTrue(launcher.getSlidingMenu().isMenuShowing());
    }

    @Test
    public void doubleTapOpensTheSidebarOnlyWhenAllowed() {
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        final Workspace workspace = launcher.mWorkspace;
        // In resize mode a double tap must not open the sidebar.
        workspace.setInResizeMode(true);
        final long t = SystemClock.uptimeMillis();
        tap(workspace, 100, 300, t);
        // The second tap comes 100 ms after the first at the same point, so together they form a
        // double tap.
        tap(workspace, 100, 300, t + 100);
        idle();
        assertFalse(launcher.getSlidingMenu().isMenuShowing());

        workspace.setInResizeMode(false);
        // The second pair starts later than the first pair's times, so the two pairs are not read
        // as one sequence.
        final long t2 = SystemClock.uptimeMillis() + 1000;
        tap(workspace, 100, 300, t2);
        tap(workspace, 100, 300, t2 + 100);
        idle();
        assertTrue(launcher.getSlidingMenu().isMenuShowing());
    }

    @Test
    public void badgeUpdateReachesTheIconAndItsFolder() {
        LauncherTest.installApp("com.example.mail", "Mail");
        LauncherTest.installApp("com.example.chat", "Chat");
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        final BubbleTextView mail = LauncherTest.findIcon(launcher, "Mail");
        final ShortcutInfo chat = (ShortcutInfo) LauncherTest.findIcon(launcher, "Chat").getTag();
        final FolderInfo folder = new FolderInfo();
        folder.title = "Talk";
        launcher.addItemToWorkspace(folder);
        final FolderIcon folderIcon = (FolderIcon) launcher.mWorkspace.getViewForTag(folder);
        // Chat is moved into the folder while Mail stays a plain icon, so the two badge paths are
        // tested separately.
        launcher.addToFolder(folderIcon, chat, launcher.mWorkspace.getViewForTag(chat));

        for (final String pkg : new String[] {"com.example.mail", "com.example.chat"}) {
            final PackageUserKey key = new PackageUserKey(pkg, android.os.Process.myUserHandle());
            final BadgeInfo badge = new BadgeInfo(key);
            badge.setNotificationCount(3);
            // Both packages get a count of 3 through the popup data provider, which is the path
            // that pushes badges to views.
            launcher.getPopupDataProvider().updateBadge(key, badge);
        }
        assertEquals(3, mail.getBadgeInfo().getNotificationCount());
        // Only Chat is in the folder, so the folder's count of 3 comes from Chat alone.
        assertEquals(3, folderIcon.getFolderBadgeInfo().getNotificationCount());
    }

    /**
     * Drags from the centre of from to the centre of cell (cellX, cellY) of to. It presses, holds
     * one second so the long press starts a drag, moves in four equal steps 20 ms apart, releases
     * at the target, then idles. For example, with the grid at x 40 and cells 100 px wide, cellX 2
     * gives x1 = 40 + 2.5 * 100 = 290.
     */
    private static void drag(final Launcher launcher, final View from, final CellLayout to, final int cellX, final int cellY) {
        final int[] start = new int[2];
        launcher.mDragLayer.getDescendantCoordRectRelativeToSelf(from, start);
        final int[] target = new int[2];
        // Measured from the ShortcutsAndWidgets container so cell offsets start at the grid
        // itself, not at the CellLayout's padding.
        launcher.mDragLayer.getDescendantCoordRectRelativeToSelf(to.getShortcutsAndWidgets(), target);
        final float x0 = start[0] + from.getWidth() / 2.0f;
        final float y0 = start[1] + from.getHeight() / 2.0f;
        final float x1 = target[0] + (cellX + 0.5f) * to.getCellWidth();
        final float y1 = target[1] + (cellY + 0.5f) * to.getCellHeight();
        final long t = SystemClock.uptimeMillis();
        launcher.mDragLayer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Steps i = 1..4 move a quarter of the way each, ending exactly at the target on the last
        // step.
        for (int i = 1; i <= 4; i++) {
            launcher.mDragLayer.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000 + i * 20, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
        }
        launcher.mDragLayer.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    @Test
    public void dragMovesAnIconUnlessTheDesktopIsLocked() {
        LauncherTest.installApp("com.example.notes", "Notes");
        // a returning user: no first-run welcome over the home screen
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putBoolean("pref_first_run_welcome", false).commit();
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        final BubbleTextView notes = LauncherTest.findIcon(launcher, "Notes");
        final ShortcutInfo info = (ShortcutInfo) notes.getTag();
        // the apps page, after the three widget pages
        final CellLayout page = (CellLayout) launcher.mWorkspace.getChildAt(3);
        launcher.mWorkspace.setCurrentPage(3);
        idle();

        // With the desktop locked, the drag should open the lock dialog and leave the icon where
        // it was.
        launcher.getSharedPrefs().edit().putBoolean("desktop_lock_desktop", true).commit();
        drag(launcher, notes, page, 2, 3);
        assertTrue(launcher.isAlreadyOpenLockDialog);
        // The icon is still found at the cell recorded in its own info, which the blocked drag did
        // not change.
        assertEquals(notes, page.getChildAt(info.cellX, info.cellY));
        assertFalse(info.cellX == 2 && info.cellY == 3);

        launcher.getSharedPrefs().edit().putBoolean("desktop_lock_desktop", false).commit();
        drag(launcher, notes, page, 2, 3);
        assertEquals(notes, page.getChildAt(2, 3));
        assertEquals(View.VISIBLE, notes.getVisibility());
        // The workspace is reloaded from the model, so this checks the stored position, not just
        // the view.
        final ItemInfo saved = LauncherAppState.getInstance(launcher).getModel().loadWorkspace(launcher).stream()
                .filter(item -> item.id == info.id).findFirst().get();
        assertEquals(2, saved.cellX);
        assertEquals(3, saved.cellY);
    }

    @Test
    public void longPressLetGoLeavesThePopupAndTheNextTapStartsTheApp() {
        final ComponentName cn = LauncherTest.installApp("com.example.notes", "Notes");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("pref_first_run_welcome", false).commit();
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        launcher.mWorkspace.setCurrentPage(3);
        idle();
        final BubbleTextView notes = LauncherTest.findIcon(launcher, "Notes");
        final int[] loc = new int[2];
        launcher.mDragLayer.getDescendantCoordRectRelativeToSelf(notes, loc);
        final float x = loc[0] + notes.getWidth() / 2.0f;
        final float y = loc[1] + notes.getHeight() / 2.0f;
        final long t = SystemClock.uptimeMillis();
        launcher.mDragLayer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding one second without moving lets the long press fire before the release.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        launcher.mDragLayer.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y, 0));
        // The popup stays open after the finger lifts, and the release did not start the app.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // A fresh tap at the same point starts the app, so the open popup does not swallow it.
        tap(launcher.mDragLayer, x, y, SystemClock.uptimeMillis());
        idle();
        assertEquals(cn, shadowOf(launcher).getNextStartedActivity().getComponent());
    }

    @Test
    public void dragInEditModeKeepsTheAddPagePlaceholder() {
        LauncherTest.installApp("com.example.notes", "Notes");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("pref_first_run_welcome", false).commit();
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        launcher.mWorkspace.getChildAt(0).performLongClick();
        final CellLayout page = (CellLayout) launcher.mWorkspace.getChildAt(3);
        // The placeholder's background object is kept so its identity can be compared after the
        // drag.
        final CellLayout addPage = launcher.mWorkspace.getScreenWithId(Workspace.EXTRA_EMPTY_SCREEN_ID);
        final Object addLook = addPage.getCustomBackground();
        launcher.mWorkspace.setCurrentPage(3);
        idle();

        final BubbleTextView notes = LauncherTest.findIcon(launcher, "Notes");
        drag(launcher, notes, page, 2, 3);
        assertEquals(notes, page.getChildAt(2, 3));
        // The drop keeps the launcher in edit mode, which is why the placeholder page must
        // survive.
        assertTrue(launcher.isInEditMode());
        assertTrue(launcher.mWorkspace.hasExtraEmptyScreen());
        // still drawn as the add page
        assertEquals(addLook, addPage.getCustomBackground());
    }
}
