package com.weather.widget;

/**
 * One forecast as the weather server gives it: where, the temperature now (Celsius), today's high
 * and low, and the condition in words.
 */
public final class WeatherData {
    public String city;
    public String country;
    public int temperature;
    public int high;
    public int low;
    public String condition;
}
