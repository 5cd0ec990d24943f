/*
 * Subclasses LiuDigtalClock only to answer true when asked whether its text color may be changed.
 */
package launcher.d3d.launcher.widget.custom;

import android.content.Context;

import com.weather.widget.LiuDigtalClock;

public final class WeatherClock extends LiuDigtalClock {
    public WeatherClock(Context context) {
        super(context);
    }

    @Override
    public final boolean isSupportChangeTextColor() {
        return true;
    }
}
