/*
 * Tests the 2 by 2 calendar widget on the second workspace page. With an app installed under the
 * calendar category, the widget must show today's day of month and weekday, and a tap on its
 * parent view must start that app.
 */
package launcher.d3d.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import launcher.d3d.launcher.CellLayout;
import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.widget.custom.OSCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CalendarWidgetTest {
    @Test
    public void calendarWidgetShowsTodayAndATapOpensTheCalendar() {
        // Registers an activity that answers MAIN with the calendar category; the tap is expected
        // to resolve to it.
        ComponentName calendarApp = CustomWidgetsTest.installApp("com.example.calendar", Intent.CATEGORY_APP_CALENDAR);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("pref_first_run_welcome", false).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        // the window manager shows the window, which the host does not do by itself
        launcher.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // Runs the main-thread work queued by the visibility change before the views are read.
        ShadowLooper.idleMainLooper();

        OSCalendarView calendar = CustomWidgetsTest.find(launcher.mWorkspace.getChildAt(1), OSCalendarView.class);
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) ((View) calendar.getParent()).getLayoutParams();
        assertEquals(2, lp.cellHSpan);
        assertEquals(2, lp.cellVSpan);
        Calendar today = Calendar.getInstance();
        TextView day = calendar.findViewById(R.id.calendar_day);
        // The day of month has no leading zero, so the 5th is expected as "5".
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), day.getText().toString());
        // The weekday is built in US English and upper-cased, so the check expects a name such as
        // MONDAY.
        String week = today.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, java.util.Locale.US).toUpperCase(java.util.Locale.US);
        assertEquals(week, ((TextView) calendar.findViewById(R.id.calendar_week)).getText().toString());

        calendar.findViewById(R.id.calendar_parent).performClick();
        assertEquals(calendarApp, shadowOf(launcher).getNextStartedActivity().getComponent());
    }
}
