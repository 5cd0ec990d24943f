/*
 * Holds helpers shared by other widget tests and tests the first workspace page. installApp
 * registers a launchable activity for a package under an intent category, and find searches a view
 * tree for a view of a class. The first test expects the 4 by 2 weather clock to show today's
 * date. It also expects the year-remaining widget to show the days left and open the calendar app,
 * and the music widget to start an intent that selects the music category. The second test expects
 * the 3D weather content to fill its container.
 */
package launcher.d3d.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

import launcher.d3d.launcher.CellLayout;
import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.widget.custom.CalendarRemain3dWidgetView;
import launcher.d3d.launcher.widget.custom.Music3dWidgetView;
import launcher.d3d.launcher.widget.custom.Weather3dWidgetView;
import launcher.d3d.launcher.widget.custom.WeatherWrapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class CustomWidgetsTest {
    static ComponentName installApp(String pkg, String category) {
        ShadowPackageManager spm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The activity is named after the package plus ".Main", e.g. com.example.notes.Main, and
        // is added only if that name is not yet known.
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        spm.addActivityIfNotPresent(cn);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(category);
        // DEFAULT is added because implicit intents given to startActivity only match filters that
        // carry that category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        spm.addIntentFilterForActivity(cn, filter);
        return cn;
    }

    static <T extends View> T find(View root, Class<T> type) {
        // Depth first, root before children, children in index order; returns the first match, or
        // null if there is none.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void firstPageShowsTheWidgetsWithTodaysValuesAndTapsOpenTheirApps() {
        ComponentName calendar = installApp("com.example.calendar", Intent.CATEGORY_APP_CALENDAR);
        ComponentName music = installApp("com.example.music", Intent.CATEGORY_APP_MUSIC);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        View firstPage = launcher.mWorkspace.getChildAt(0);

        WeatherWrapView clock = find(firstPage, WeatherWrapView.class);
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) ((View) clock.getParent()).getLayoutParams();
        assertEquals(4, lp.cellHSpan);
        assertEquals(2, lp.cellVSpan);
        TextView date = clock.findViewById(R.id.weather_clock_date);
        assertEquals(android.text.format.DateFormat.format("EEE, MMM d", System.currentTimeMillis()).toString(), date.getText().toString());

        CalendarRemain3dWidgetView remain = find(firstPage, CalendarRemain3dWidgetView.class);
        TextView days = remain.findViewById(R.id.year_remain);
        Calendar today = Calendar.getInstance();
        // Days left exclude today: on day 100 of a 365-day year the widget must read 265.
        int left = today.getActualMaximum(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
        assertEquals(String.valueOf(left), days.getText().toString());
        ((View) days.getParent()).performClick();
        assertEquals(calendar, shadowOf(launcher).getNextStartedActivity().getComponent());

        Music3dWidgetView musicWidget = find(firstPage, Music3dWidgetView.class);
        musicWidget.musicContainer.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        // The music intent carries its category on a selector, so the check reads the selector's
        // first category rather than the intent's own.
        assertEquals(Intent.CATEGORY_APP_MUSIC, started.getSelector().getCategories().iterator().next());
    }

    @Test
    public void weather3dContentFillsItsRoundedContainer() {
        // a returning user: no first-run welcome over the home screen, so the page is laid out
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("pref_first_run_welcome", false).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        View content = find(launcher.mWorkspace.getChildAt(0), Weather3dWidgetView.class).weatherContainer;
        View container = (View) content.getParent();
        // Equal measured width and height mean the content takes the container's whole size rather
        // than a smaller inner box.
        assertEquals(container.getMeasuredWidth(), content.getMeasuredWidth());
        assertEquals(container.getMeasuredHeight(), content.getMeasuredHeight());
    }
}
