/*
 * Holds one public, settable reference to a WidgetWeatherActivity instance.
 */
package unnamed;

import com.weather.widget.WidgetWeatherActivity;

public final class WeatherHolder {
    public WidgetWeatherActivity activity;
}
