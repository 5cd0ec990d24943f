package com.weather.widget;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the forecast JSON the weather server sends:
 * {"city":…, "country":…, "temp":…, "high":…, "low":…, "condition":…}.
 */
public final class WeatherParser {
    /**
     * Null when there is no forecast or it is not valid JSON with a temperature.
     */
    public static WeatherData parse(String forecast) {
        if (forecast == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(forecast);
            WeatherData data = new WeatherData();
            data.temperature = json.getInt("temp");
            data.city = json.optString("city");
            data.country = json.optString("country");
            data.high = json.optInt("high", data.temperature);
            data.low = json.optInt("low", data.temperature);
            data.condition = json.optString("condition");
            return data;
        } catch (JSONException e) {
            return null;
        }
    }
}
