/*
 * Tests the function picker opened by tapping an empty cell while the workspace is in edit mode.
 * tapEmptyCellAndPick dispatches a tap on a cell's centre and expects FunctionSelectActivity to
 * start. It builds that activity from the started intent, clicks the list row with the wanted
 * label and waits for the cell to fill. The test uses it three times on the bottom row of the apps
 * page: for an app, the system folder and "Nothing add".
 */
package launcher.d3d.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import launcher.d3d.launcher.folder.FolderIcon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The function picker: a tap on an empty cell in edit mode, and what the pick puts there. */
@RunWith(RobolectricTestRunner.class)
public class FunctionSelectTest {
    /** Taps this empty cell of the page in edit mode, picks the row with this label; returns the cell's item. */
    private static View tapEmptyCellAndPick(final Launcher launcher, final CellLayout page, final int[] cell, final String label) throws Exception {
        // Offset of the page's shortcuts container within the drag layer, so the tap coordinates
        // can be given to the drag layer.
        final int[] at = new int[2];
        launcher.mDragLayer.getDescendantCoordRectRelativeToSelf(page.getShortcutsAndWidgets(), at);
        // Cell centre equals the container offset plus (cell + 0.5) cell sizes. For example,
        // column 4 with 100-pixel cells at offset 20 gives x = 20 + 4.5 * 100 = 470.
        final float x = at[0] + (cell[0] + 0.5f) * page.getCellWidth();
        final float y = at[1] + (cell[1] + 0.5f) * page.getCellHeight();
        final long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart make a tap rather than a long press.
        launcher.mDragLayer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        launcher.mDragLayer.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        final Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(FunctionSelectActivity.class.getName(), started.getComponent().getClassName());
        final FunctionSelectActivity picker = Robolectric.buildActivity(FunctionSelectActivity.class, started).setup().visible().get();
        final ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Only rows that are currently laid out as list children are checked, and every row whose
        // text equals the label is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (label.contentEquals(((TextView) list.getChildAt(i)).getText())) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        // The pick must finish the picker right away.
        assertTrue(picker.isFinishing());
        // Polls up to 100 times, sleeping 20 ms of real time and advancing the looper a second
        // each time. It stops once the cell is filled or the extra empty screen has gone, the
        // outcome the "Nothing add" pick expects.
        for (int i = 0; i < 100 && page.getChildAt(cell[0], cell[1]) == null && launcher.mWorkspace.hasExtraEmptyScreen(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // Returns null if the cell is still empty.
        return page.getChildAt(cell[0], cell[1]);
    }

    @Test
    public void pickPutsAnAppOrTheSystemFolderInTheTappedCellOrRemovesTheAddPage() throws Exception {
        final ComponentName notes = LauncherTest.installApp("com.example.notes", "Notes");
        // a returning user: no first-run welcome over the home screen
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("pref_first_run_welcome", false).commit();
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        final Workspace workspace = launcher.mWorkspace;
        // the apps page, after the three widget pages
        final CellLayout page = (CellLayout) workspace.getChildAt(3);
        workspace.setCurrentPage(3);
        // A long press on the page enters edit mode, and two seconds of looper time let its
        // transition finish before cells are tapped.
        page.performLongClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // cells of the bottom row, just above the effects panel
        final int last = page.getCountY() - 1;
        final View app = tapEmptyCellAndPick(launcher, page, new int[] {page.getCountX() - 1, last}, "Notes");
        assertEquals(notes, ((ShortcutInfo) app.getTag()).intent.getComponent());
        final View folder = tapEmptyCellAndPick(launcher, page, new int[] {0, last}, "System folder");
        assertTrue(folder instanceof FolderIcon);
        // "Nothing add" places nothing, so the check is on the workspace: its extra empty screen
        // must be removed.
        tapEmptyCellAndPick(launcher, page, new int[] {1, last}, "Nothing add");
        assertNull(workspace.getScreenWithId(Workspace.EXTRA_EMPTY_SCREEN_ID));
    }
}
