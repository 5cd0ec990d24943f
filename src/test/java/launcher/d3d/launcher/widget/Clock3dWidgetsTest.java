/*
 * Tests the three 3D widgets on the third workspace page: the 2 by 2 clock, the calendar clock and
 * the today widget. Before Launcher starts, the test installs a calendar app and an alarms
 * activity, posts a sticky battery broadcast at 42 of 100, and marks the first-run welcome as
 * seen. After start it sends the app-visible signal so the clocks run. Each widget's text is
 * compared with DateFormat output for the current time, and each tap must start the expected app;
 * a fake search service supplies the global search activity.
 */
package launcher.d3d.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ISearchManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.os.SystemClock;
import android.provider.AlarmClock;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Proxy;

import launcher.d3d.launcher.CellLayout;
import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.widget.custom.CalendarClock3dWidgetView;
import launcher.d3d.launcher.widget.custom.Clock3dWidgetView;
import launcher.d3d.launcher.widget.custom.Today3dWidgetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Clock3dWidgetsTest {
    /**
     * Returns the text of the container's child at an index; it throws ClassCastException if that
     * child is not a TextView.
     */
    static String text(View container, int child) {
        return ((TextView) ((ViewGroup) container).getChildAt(child)).getText().toString();
    }

    @Test
    public void thirdPageShowsClockCalendarAndTodayWithRealValuesAndTapsOpenTheirApps() {
        // the device clock at today's time (the host starts it at 1970)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ComponentName calendar = CustomWidgetsTest.installApp("com.example.calendar", Intent.CATEGORY_APP_CALENDAR);
        ShadowPackageManager spm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName alarms = new ComponentName("com.example.clock", "com.example.clock.Alarms");
        // The alarms activity answers ACTION_SHOW_ALARMS with the default category, which implicit
        // intents given to startActivity need in order to match.
        spm.addActivityIfNotPresent(alarms);
        IntentFilter filter = new IntentFilter(AlarmClock.ACTION_SHOW_ALARMS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        spm.addIntentFilterForActivity(alarms, filter);
        // A sticky broadcast reaches the widget when it registers: level 42 of scale 100 is
        // expected on the ring as 42%.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42).putExtra("scale", 100));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("pref_first_run_welcome", false).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        // the window manager's "app visible", which this host never sends; clocks tick only then
        ReflectionHelpers.callInstanceMethod(launcher.getWindow().getDecorView().getViewRootImpl(), "handleAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        ShadowLooper.idleMainLooper();
        ShadowActivity shadow = shadowOf(launcher);
        // Index 2 is the third workspace page.
        View page = launcher.mWorkspace.getChildAt(2);
        long now = System.currentTimeMillis();

        Clock3dWidgetView clock = CustomWidgetsTest.find(page, Clock3dWidgetView.class);
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) ((View) clock.getParent()).getLayoutParams();
        assertEquals(2, lp.cellHSpan);
        assertEquals(2, lp.cellVSpan);
        // Child 1 of the clock container is the date line: abbreviated weekday, abbreviated month
        // and day.
        assertEquals(DateFormat.format("EEE, MMM d", now).toString(), text(clock.clockContainer, 1));
        View battery = clock.findViewById(R.id.battery_ring);
        assertEquals("42%", BoostWidgetTest.drawnText(battery));
        clock.clockContainer.performClick();
        assertEquals(alarms, shadow.getNextStartedActivity().getComponent());
        battery.performClick();
        // The battery ring opens the platform's power usage summary, which is checked by action
        // because no component is installed for it.
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadow.getNextStartedActivity().getAction());

        CalendarClock3dWidgetView calendarClock = CustomWidgetsTest.find(page, CalendarClock3dWidgetView.class);
        View background = calendarClock.findViewById(R.id.calendar_bg);
        // Child 1 of the calendar background shows the day of month without padding.
        assertEquals(DateFormat.format("d", now).toString(), text(background, 1));
        background.performClick();
        assertEquals(calendar, shadow.getNextStartedActivity().getComponent());
        // a global search app, as the system's search service names it
        ComponentName search = new ComponentName("com.example.search", "com.example.search.Search");
        // ensureSearchManager makes the activity create its SearchManager. Its mService is then
        // swapped for a proxy whose getGlobalSearchActivity returns the component above, while
        // every other method returns null.
        ReflectionHelpers.callInstanceMethod(Activity.class, launcher, "ensureSearchManager");
        ReflectionHelpers.setField(ReflectionHelpers.getField(launcher, "mSearchManager"), "mService", Proxy.newProxyInstance(ISearchManager.class.getClassLoader(),
                new Class<?>[] {ISearchManager.class}, (proxy, method, args) -> method.getName().equals("getGlobalSearchActivity") ? search : null));
        calendarClock.findViewById(R.id.search_view).performClick();
        // The search view is expected to start whatever global search activity the search manager
        // reports.
        assertEquals(search, shadow.getNextStartedActivity().getComponent());

        Today3dWidgetView today = CustomWidgetsTest.find(page, Today3dWidgetView.class);
        // Child 0 of the today container holds the full month name.
        assertEquals(DateFormat.format("MMMM", now).toString(), text(today.todayContainer, 0));
        today.todayContainer.performClick();
        // The today widget is expected to open the same calendar app as the calendar clock.
        assertEquals(calendar, shadow.getNextStartedActivity().getComponent());
    }
}
