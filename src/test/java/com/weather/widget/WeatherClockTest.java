/*
 * Robolectric tests for WeatherClock. The clock reads its forecast from a LocalWeatherServer whose
 * URL is stored in the default preferences, then shows the temperature with the condition, and the
 * city. WidgetWeatherActivity, opened afterwards, must show the stored city with its country and
 * the high and low. For a city the server does not know, the clock must keep its placeholder text.
 */
package com.weather.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.weatherservice.LocalWeatherServer;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.widget.custom.WeatherClock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherClockTest {
    private LocalWeatherServer server;
    private Activity activity;
    private SharedPreferences prefs;

    @Before
    public void startServer() throws Exception {
        // The server's URL is stored under PREF_WEATHER_SERVER so the clock queries this local
        // server.
        server = new LocalWeatherServer(0);
        // Lyon, FR: current 21, high 24, low 15, Sunny, matching the strings asserted later.
        server.put("Lyon", "FR", 21, 24, 15, "Sunny");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        prefs.edit().putString(LiuDigtalClock.PREF_WEATHER_SERVER, server.getUrl()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Attaches a clock, waits for its request to end and runs the main-thread step. */
    private WeatherClock attachClock() throws Exception {
        WeatherClock clock = new WeatherClock(activity);
        activity.setContentView(clock);
        // Waits up to 100 x 20 ms (2 s) for the clock to store PREF_LAST_FORECAST, then 50 ms more
        // and a main-looper idle so the posted text update runs.
        for (int i = 0; i < 100 && !prefs.contains(LiuDigtalClock.PREF_LAST_FORECAST); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        return clock;
    }

    @Test
    public void clockShowsTheServersForecastAndTheForecastScreenItsRange() throws Exception {
        prefs.edit().putString(LiuDigtalClock.PREF_WEATHER_CITY, "Lyon").commit();
        WeatherClock clock = attachClock();
        assertEquals("21°C Sunny", clock.temperatureTv.getText().toString());
        assertEquals("Lyon", clock.cityTv.getText().toString());

        Activity screen = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get();
        assertEquals("Lyon, FR", ((TextView) screen.findViewById(R.id.weather_city)).getText().toString());
        assertEquals("High 24°, low 15°", ((TextView) screen.findViewById(R.id.weather_range)).getText().toString());
    }

    @Test
    public void unknownCityKeepsTheStoredForecast() throws Exception {
        // The server has no entry for this city, so the wait in attachClock runs its full 2 s and
        // the text stays at the placeholder string.
        prefs.edit().putString(LiuDigtalClock.PREF_WEATHER_CITY, "Nowhere").commit();
        WeatherClock clock = attachClock();
        assertEquals(activity.getString(R.string.weather_placeholder), clock.temperatureTv.getText().toString());
    }
}
