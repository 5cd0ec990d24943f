/*
 * Inflates the layout a subclass picks, then keeps the time and weather views current. A receiver
 * registered while attached redraws the time on each minute tick and on clock or zone changes, and
 * each attach starts a forecast request. The forecast is kept as JSON text in the default shared
 * preferences: loadWeather stores a reply only if WeatherParser accepts it, and showWeather, like
 * WidgetWeatherActivity, reads it back from there. The static helpers route taps, build the alarms
 * intent and tint the text from a palette taken from the clock's own drawing.
 */
package com.weather.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.palette.graphics.Palette;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import launcher.d3d.launcher.R;

import unnamed.AsyncTaskRunner;

/**
 * Digital clock widget with the weather: time and date, refreshed every minute, and the forecast
 * that the weather server gave last, fetched again each time the clock is attached.
 */
public class LiuDigtalClock extends FrameLayout {
    /**
     * Preference keys; WidgetWeatherActivity reads PREF_LAST_FORECAST through this class, so a
     * renamed key must change in both places.
     */
    public static final String PREF_WEATHER_SERVER = "pref_weather_server_url";
    public static final String PREF_WEATHER_CITY = "pref_weather_city";
    public static final String PREF_LAST_FORECAST = "last_weather_forecast";

    public TextView timeTv;
    public TextView dateTv;
    public TextView temperatureTv;
    public TextView cityTv;
    public View weatherIconIv;

    /**
     * Registered in onAttachedToWindow and unregistered in onDetachedFromWindow, so it only runs
     * while the clock is on screen.
     */
    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            updateTime();
        }
    };

    public LiuDigtalClock(Context context) {
        this(context, null, 0);
    }

    public LiuDigtalClock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // getLayoutResourcesID is called from this constructor, before any subclass fields are
        // set, so an override must return a constant, as CustomInspectLiuDigitalClock does.
        LayoutInflater.from(context).inflate(getLayoutResourcesID(), this, true);
        timeTv = findViewById(R.id.weather_clock_time);
        dateTv = findViewById(R.id.weather_clock_date);
        temperatureTv = findViewById(R.id.weather_temperature);
        cityTv = findViewById(R.id.weather_city);
        weatherIconIv = findViewById(R.id.weather_icon);
        // The time and the stored forecast are shown at once, before attach, so the views never
        // wait for the first tick or request.
        updateTime();
        showWeather();
    }

    public int getLayoutResourcesID() {
        return R.layout.digital_clock_widget;
    }

    public boolean is24HourFormat() {
        return DateFormat.is24HourFormat(getContext());
    }

    /**
     * While this stays false, updateTextColor, and so applyPalette, change nothing; a subclass
     * must return true to allow tinting.
     */
    public boolean isSupportChangeTextColor() {
        return false;
    }

    public boolean supportChangeTypeface() {
        return true;
    }

    public void updateTextColor(int color) {
        if (!isSupportChangeTextColor()) {
            return;
        }
        // Each view is null-checked because a subclass layout may lack any of these ids.
        for (TextView textView : new TextView[]{timeTv, dateTv, temperatureTv, cityTv}) {
            if (textView != null) {
                textView.setTextColor(color);
            }
        }
    }

    public final void updateTime() {
        long now = System.currentTimeMillis();
        if (timeTv != null) {
            // At 14:05 this shows "14:05" in 24-hour mode and "2:05" otherwise.
            timeTv.setText(DateFormat.format(is24HourFormat() ? "HH:mm" : "h:mm", now));
        }
        if (dateTv != null) {
            dateTv.setText(DateFormat.format("EEE, MMM d", now));
        }
    }

    /**
     * Shows the stored forecast; without one the weather views keep their placeholders.
     */
    public final void showWeather() {
        // With no stored forecast the key gives null, which parse turns into null, so the early
        // return below covers both a missing and an unreadable forecast.
        WeatherData data = WeatherParser.parse(getPrefs(getContext()).getString(PREF_LAST_FORECAST, null));
        if (data == null) {
            return;
        }
        if (temperatureTv != null) {
            // A stored temp of 21 with condition "Sunny" shows "21°C Sunny".
            temperatureTv.setText(data.temperature + "°C " + data.condition);
        }
        if (cityTv != null) {
            cityTv.setText(data.city);
        }
    }

    /**
     * Asks the weather server named by the setting for the forecast of the chosen city, stores
     * the answer and shows it. A failed request leaves the stored forecast as it was.
     */
    public final void loadWeather() {
        // The two runnables keep the application context and the prefs object, not the view's
        // context.
        final Context context = getContext().getApplicationContext();
        final SharedPreferences prefs = getPrefs(context);
        final String server = prefs.getString(PREF_WEATHER_SERVER, context.getString(R.string.weather_server_url));
        final String city = prefs.getString(PREF_WEATHER_CITY, "");
        // The first runnable fetches and stores; the second calls showWeather, which rereads the
        // preference, so it shows the new forecast if one was stored and otherwise the old one.
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // The city is URL-encoded, so "New York" is sent as "New+York"; an empty city
                    // sends "city=".
                    String forecast = fetch(server + "/forecast?city=" + URLEncoder.encode(city, "UTF-8"));
                    if (WeatherParser.parse(forecast) != null) {
                        // Only a reply that parses with a temperature replaces the stored one.
                        // commit writes before run returns, so a later read of the preference sees
                        // the new value.
                        prefs.edit().putString(PREF_LAST_FORECAST, forecast).commit();
                    }
                } catch (IOException e) {
                }
            }
        }, new Runnable() {
            @Override
            public final void run() {
                showWeather();
            }
        });
    }

    static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and reading each give up after 5 seconds with an IOException, which
        // loadWeather catches.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            // The whole body is collected as bytes and decoded once, so a UTF-8 character split
            // across two 1024-byte reads stays intact.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // TIME_TICK arrives once a minute; the other two actions redraw at once when the user sets
        // the clock or changes the time zone.
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        getContext().registerReceiver(timeReceiver, filter);
        updateTime();
        // A new forecast is requested on every attach, as well as the time redraw.
        loadWeather();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Must stay paired with the register in onAttachedToWindow, since the platform rejects
        // unregistering a receiver that is not registered.
        getContext().unregisterReceiver(timeReceiver);
    }

    /**
     * A tap on the weather opens the forecast screen; a tap anywhere else opens the clock app.
     */
    public static void onWidgetClick(LiuDigtalClock clock, View view) {
        Context context = clock.getContext();
        // Views are compared by identity, so only the three weather views open the forecast
        // screen.
        if (view == clock.weatherIconIv || view == clock.temperatureTv || view == clock.cityTv) {
            context.startActivity(new Intent(context, WidgetWeatherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            context.startActivity(getClockIntent(context));
        }
    }

    public static Intent getClockIntent(Context context) {
        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
        // NEW_TASK is needed because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The clock's text takes the dominant colour of the generated palette.
     */
    public static void applyPalette(LiuDigtalClock clock, Palette[] palettes) {
        // Only the first palette is used; without a dominant swatch the text turns white.
        if (palettes[0] != null) {
            clock.updateTextColor(palettes[0].getDominantColor(Color.WHITE));
        }
    }

    /**
     * The clock as it is drawn now, the source of its palette.
     */
    public static Bitmap getSourceBitmap(LiuDigtalClock clock) {
        // Before layout the width and height are 0, and createBitmap rejects a zero size, so each
        // side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, clock.getWidth()), Math.max(1, clock.getHeight()), Bitmap.Config.ARGB_8888);
        clock.draw(new Canvas(bitmap));
        return bitmap;
    }
}
