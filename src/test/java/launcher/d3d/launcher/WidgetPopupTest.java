/*
 * Robolectric tests that drive a home-screen widget's long-press popup from start to finish. Each
 * test starts a Launcher, finds a widget's host view by walking the view tree, long-presses it and
 * clicks a popup entry by its visible text. It then checks the result: the widget gone from screen
 * and database, a resize frame in the drag layer, a started activity, or a dialog that updates the
 * widget. The last test sends raw touch events through the drag layer instead, to check how a tap,
 * a moved finger and a long press are told apart on a widget's clickable child.
 */
package launcher.d3d.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import launcher.d3d.launcher.setting.SearchStyleActivity;
import launcher.d3d.launcher.widget.SearchWidgetView;
import launcher.d3d.launcher.widget.custom.CalendarRemain3dWidgetView;
import launcher.d3d.launcher.widget.custom.ComposeWidgetWrapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.ComposeWidgetDialog;
import unnamed.WidgetPrefsKt;

/**
 * A widget's long-press popup on the home screen (Workspace$14): remove, resize, and the widget
 * kit's edit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetPopupTest {

    /**
     * Writes the preference and commits it synchronously before the activity is built, so the
     * Launcher sees it when it is created; swapping the two steps would leave the welcome over the
     * home screen.
     */
    private static Launcher start() {
        // a returning user: the first-run welcome would cover the home screen
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("pref_first_run_welcome", false).commit();
        // setup() runs the activity through create and resume, and visible() attaches its window
        // so views are laid out; the size and touch checks below need real widths and positions.
        return Robolectric.buildActivity(Launcher.class).setup().visible().get();
    }

    /**
     * Depth-first, pre-order search returning the first view that is an instance of type and, when
     * text is given, whose text equals it; returns null when nothing matches. A non-null text
     * assumes type is a TextView class, because the matched view is cast to TextView. For example,
     * find(popup, TextView.class, "Remove") returns the first TextView labelled "Remove" in child
     * order.
     */
    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a leaf view runs no iterations and
        // falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Long press on the widget's host view, then the popup's action with that title. */
    private static void choose(Launcher launcher, View host, int title) {
        host.performLongClick();
        // Robolectric records the most recent popup window; this is null, and the call throws, if
        // the long press showed nothing.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The title is resolved through the launcher's resources, so matching follows the current
        // locale; a missing entry makes find return null and performClick throw, failing the test.
        find(popup, TextView.class, launcher.getString(title)).performClick();
        // Runs the work the action posted to the main looper, such as removing the view or adding
        // the frame, so the assertions see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks only on the first workspace page; the widget's parent is the host view whose tag
     * carries the ItemInfo. Throws if that page has no such widget.
     */
    private static View remainWidgetHost(Launcher launcher) {
        return (View) find(launcher.mWorkspace.getChildAt(0), CalendarRemain3dWidgetView.class, null).getParent();
    }

    @Test
    public void removeTakesTheWidgetOffTheScreenAndOutOfTheDatabase() {
        Launcher launcher = start();
        View host = remainWidgetHost(launcher);
        // The row id is read before removal so the favorites table can be queried for it
        // afterwards.
        long id = ((ItemInfo) host.getTag()).id;

        choose(launcher, host, R.string.remove_drop_target_label);

        // Searches every page, not just the first, so the widget must be gone everywhere.
        assertNull(find(launcher.mWorkspace, CalendarRemain3dWidgetView.class, null));
        // A count of zero rows with that _id means the favorites row was deleted, not merely
        // hidden.
        assertEquals(0, LauncherDbHelper.getInstance(launcher).getReadableDatabase().query(LauncherDbHelper.TABLE_FAVORITES,
                null, "_id = ?", new String[] {String.valueOf(id)}, null, null, null).getCount());
    }

    @Test
    public void resizeShowsTheFrameAroundTheWidget() {
        Launcher launcher = start();
        View host = remainWidgetHost(launcher);

        choose(launcher, host, R.string.widget_resize);

        View frame = launcher.mDragLayer.getResizeFrame();
        // The frame must be added as a direct child of the drag layer, over the workspace, not
        // inside the widget's page.
        assertSame(launcher.mDragLayer, frame.getParent());
        // The frame has to be at least as wide as the widget it surrounds.
        assertTrue(frame.getLayoutParams().width >= host.getWidth());
    }

    @Test
    public void editOnTheSearchWidgetOpensTheSearchStyleScreen() {
        Launcher launcher = start();
        // The search widget is added here with a 4 by 1 span before the popup is opened; the spans
        // are set before addItemToWorkspace so the item is placed with that size.
        LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(-1, new ComponentName(launcher, SearchWidgetView.class));
        info.spanX = 4;
        info.spanY = 1;
        launcher.addItemToWorkspace(info);

        // The search widget's parent is the host that takes the long press.
        choose(launcher, (View) find(launcher.mWorkspace, SearchWidgetView.class, null).getParent(), R.string.widget_edit);

        // getNextStartedActivity returns and removes the intent the edit action started.
        assertEquals(SearchStyleActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editOpensTheWidgetKitDialogWhoseOkAppliesTheWidget() {
        Launcher launcher = start();
        ComposeWidgetWrapView widget = (ComposeWidgetWrapView) find(launcher.mWorkspace, ComposeWidgetWrapView.class, null);
        // Precondition: the default layout already holds a compose widget of this type.
        assertEquals("mix_clock_widget", widget.composeView.widgetType);

        choose(launcher, (View) widget.getParent(), R.string.widget_edit);
        // The edit dialog is a fragment found by its tag; a null result here would make the next
        // line throw.
        ComposeWidgetDialog dialog = (ComposeWidgetDialog) launcher.getSupportFragmentManager().findFragmentByTag("widget_dialog");
        // Dialog and widget share the same compose view instance, so changes made in the dialog
        // land directly on the widget on screen.
        assertSame(widget.composeView, dialog.composeView);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the positive button's handler finish before the widget data is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("p-m-c-w", widget.composeView.widgetData);
        // The chosen type is also stored; it is read back through WidgetPrefsKt with -1 as its
        // first argument.
        assertEquals("mix_clock_widget", WidgetPrefsKt.getWidgetType(-1, launcher));
    }

    /** A finger on the view's centre, moved down by dy, held this long, then up. */
    private static void press(Launcher launcher, View view, int dy, long millis) {
        // Fills loc with the view's top-left corner in drag-layer coordinates, so the events below
        // hit the view where it is drawn.
        int[] loc = new int[2];
        launcher.mDragLayer.getDescendantCoordRectRelativeToSelf(view, loc);
        float x = loc[0] + view.getWidth() / 2f;
        float y = loc[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Events go to the drag layer rather than the view, so the launcher's own touch
        // interception runs as it would for a real finger.
        launcher.mDragLayer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The move is always sent; with dy of 0 the finger stays put, and with a larger dy it
        // leaves the view.
        launcher.mDragLayer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        // Advances the main looper by the hold time, so timeouts posted on the down event (such as
        // a long-press check) fire once millis reaches them; 50 ms gives a tap and 1000 ms a long
        // press.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        // The up event's time is down time plus millis, matching the hold the looper just
        // simulated.
        launcher.mDragLayer.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void longPressWhileTheWidgetsClickableChildHoldsTheTouchOpensThePopup() {
        // A fake activity is registered for MAIN with the app-calendar category, so the widget's
        // tap has a calendar to resolve and start.
        ComponentName calendar = new ComponentName("com.example.calendar", "com.example.calendar.Main");
        ShadowPackageManager spm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        spm.addActivityIfNotPresent(calendar);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_APP_CALENDAR);
        spm.addIntentFilterForActivity(calendar, filter);
        Launcher launcher = start();
        // The parent of the year_remain view is the widget's clickable child that receives the
        // finger.
        View child = (View) find(launcher.mWorkspace.getChildAt(0), CalendarRemain3dWidgetView.class, null)
                .findViewById(R.id.year_remain).getParent();

        // the widget's own tap opens the calendar; a finger moved off the widget presses nothing;
        // a long press opens the popup and its release taps nothing
        press(launcher, child, 0, 50);
        // A 50 ms press on the child starts the registered calendar activity.
        assertEquals(calendar, shadowOf(launcher).getNextStartedActivity().getComponent());
        // The finger moves down twice the child's height, well off it, and is held a full second.
        press(launcher, child, child.getHeight() * 2, 1000);
        // No popup was ever shown, so the moved finger also cancelled the long press.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        press(launcher, child, 0, 1000);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(popup.isShown());
        assertNotNull(find(popup, TextView.class, launcher.getString(R.string.remove_drop_target_label)));
        // The earlier start was already taken from the queue, so null means the long press's
        // release started nothing new.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
