/*
 * Reads the forecast that the clock stored last, once in onCreate, and fills the city, temperature
 * and range views. It fetches nothing itself, so it shows what the clock's last accepted reply
 * held.
 */
package com.weather.widget;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import launcher.d3d.launcher.R;

/**
 * The forecast screen: the city, the temperature and condition now, and today's high and low,
 * from the forecast the weather clock stored last.
 */
public class WidgetWeatherActivity extends Activity {
    public SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_weather);
        prefs = LiuDigtalClock.getPrefs(this);
        WeatherData data = WeatherParser.parse(prefs.getString(LiuDigtalClock.PREF_LAST_FORECAST, null));
        TextView cityTv = findViewById(R.id.weather_city);
        TextView temperatureTv = findViewById(R.id.weather_temperature);
        TextView rangeTv = findViewById(R.id.weather_range);
        // Without a stored or parseable forecast only the city view gets the message; the other
        // two keep their layout text.
        if (data == null) {
            cityTv.setText(R.string.weather_no_forecast);
            return;
        }
        // optString gives "" for a missing country, which leaves just the city, such as "Paris";
        // otherwise it shows "Paris, FR".
        cityTv.setText(data.country.isEmpty() ? data.city : data.city + ", " + data.country);
        temperatureTv.setText(data.temperature + "°C " + data.condition);
        rangeTv.setText(getString(R.string.weather_high_low, data.high, data.low));
    }

    public Location location = new Location();
    public android.os.Handler handler;

    public static final class Location {
        public String city = "";
        public String country = "";
    }
}
