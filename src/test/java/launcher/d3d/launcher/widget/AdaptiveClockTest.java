/*
 * Tests the adaptive clock widget on the launcher's second workspace page. startClock marks the
 * first-run welcome as seen, starts Launcher and finds the AdaptiveWallpaperWeather view, and
 * resId recovers which drawable resource a view was built from. With a 3D icon config applied, the
 * digit images must match the current hour and minute and be set again by a time-tick broadcast.
 * The backgrounds must then be padded bitmaps, and the decorations must come from consecutive
 * slots. Without a config, the layout's own backgrounds must remain.
 */
package launcher.d3d.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.util.FileUtil;
import launcher.d3d.launcher.widget.weather.AdaptiveWallpaperWeather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.IconAdapterConfig;

@RunWith(RobolectricTestRunner.class)
public class AdaptiveClockTest {
    /**
     * Digit drawables indexed by their value, so DIGITS[7] is the image for 7.
     */
    private static final int[] DIGITS = {R.drawable.adaptive_clock_0, R.drawable.adaptive_clock_1, R.drawable.adaptive_clock_2,
            R.drawable.adaptive_clock_3, R.drawable.adaptive_clock_4, R.drawable.adaptive_clock_5, R.drawable.adaptive_clock_6,
            R.drawable.adaptive_clock_7, R.drawable.adaptive_clock_8, R.drawable.adaptive_clock_9};
    /**
     * Decoration drawables in a fixed order (hour, minute, then bg1 to bg8); the test compares
     * positions in this list, so the order matters.
     */
    private static final List<Integer> DECS = Arrays.asList(R.drawable.adaptive_clock_hour_bg_dec, R.drawable.adaptive_clock_minute_bg_dec,
            R.drawable.adaptive_clock_bg1_dec, R.drawable.adaptive_clock_bg2_dec, R.drawable.adaptive_clock_bg3_dec, R.drawable.adaptive_clock_bg4_dec,
            R.drawable.adaptive_clock_bg5_dec, R.drawable.adaptive_clock_bg6_dec, R.drawable.adaptive_clock_bg7_dec, R.drawable.adaptive_clock_bg8_dec);

    private static AdaptiveWallpaperWeather startClock() {
        // Writing false before the activity starts keeps the first-run welcome off the home
        // screen.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("pref_first_run_welcome", false).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        // Runs queued main-thread work so the workspace pages are filled before the search.
        ShadowLooper.idleMainLooper();
        // Index 1 is the second workspace page; find returns null if the widget is not there.
        return CustomWidgetsTest.find(launcher.mWorkspace.getChildAt(1), AdaptiveWallpaperWeather.class);
    }

    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void clockShowsTheTimeAsDigitsOnAPairOfBackgroundsShadowedByThe3dIconConfig() {
        Context context = RuntimeEnvironment.getApplication();
        // The config is applied before startClock, so the launcher builds the clock with it in
        // place.
        IconAdapterConfig.applyConfig(context, FileUtil.readAssetFile(context, "icon_cfg_adapter1.json"));
        AdaptiveWallpaperWeather clock = startClock();

        Calendar now = Calendar.getInstance();
        ImageView h2 = clock.findViewById(R.id.clock_h2);
        // h2 is the hour's ones digit and m1 the minute's tens digit: at 14:37, 14 % 10 = 4 picks
        // DIGITS[4] and 37 / 10 = 3 picks DIGITS[3].
        assertEquals(DIGITS[now.get(Calendar.HOUR_OF_DAY) % 10], resId(h2.getDrawable()));
        assertEquals(DIGITS[now.get(Calendar.MINUTE) / 10], resId(((ImageView) clock.findViewById(R.id.clock_m1)).getDrawable()));
        // Clearing the image first shows that the tick broadcast sets the digit again, rather than
        // the old drawable simply staying.
        h2.setImageDrawable(null);
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // The broadcast is delivered on the main looper, so the looper must be idled before the
        // check.
        ShadowLooper.idleMainLooper();
        assertEquals(DIGITS[now.get(Calendar.HOUR_OF_DAY) % 10], resId(h2.getDrawable()));

        // the source backgrounds are 96 px; the shadow pads them on every side
        assertTrue(((BitmapDrawable) clock.findViewById(R.id.digital_clock_time_1).getBackground()).getBitmap().getWidth() > 96);
        assertTrue(((BitmapDrawable) clock.findViewById(R.id.digital_clock_time_2).getBackground()).getBitmap().getWidth() > 96);
        // indexOf gives -1 for a drawable not in DECS. The hour decoration must be found, and the
        // minute one must sit in the next slot with wrap-around: an hour at index 9 (bg8_dec)
        // needs a minute at index 0 (hour_bg_dec).
        int hourDec = DECS.indexOf(resId(clock.findViewById(R.id.digital_clock_time_1_dec).getBackground()));
        int minuteDec = DECS.indexOf(resId(clock.findViewById(R.id.digital_clock_time_2_dec).getBackground()));
        assertTrue(hourDec >= 0);
        assertEquals((hourDec + 1) % 10, minuteDec);
    }

    @Test
    public void withoutA3dIconConfigTheLayoutBackgroundsStay() {
        AdaptiveWallpaperWeather clock = startClock();
        View hour = clock.findViewById(R.id.digital_clock_time_1);
        // These are the layout's own drawables, left in place because no config was applied.
        assertEquals(R.drawable.adaptive_clock_hour_bg, resId(hour.getBackground()));
        assertEquals(R.drawable.adaptive_clock_minute_bg_dec, resId(clock.findViewById(R.id.digital_clock_time_2_dec).getBackground()));
    }
}
