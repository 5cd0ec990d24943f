/*
 * Fixed-style variant of the base digital clock that supplies its own layout. It reports a 24-hour
 * format, with text color and typeface changes switched off.
 */
package launcher.d3d.launcher.widget.weather;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weather.widget.LiuDigtalClock;

import launcher.d3d.launcher.R;

public class LiuDigitalClock5 extends LiuDigtalClock {
    public LiuDigitalClock5(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiuDigitalClock5(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final int getLayoutResourcesID() {
        return R.layout.digital_clock_widget5;
    }

    /**
     * Returns true whatever the system's time format setting is.
     */
    @Override
    public final boolean is24HourFormat() {
        return true;
    }

    /**
     * This flag and supportChangeTypeface both return false unconditionally for this layout.
     */
    @Override
    public final boolean isSupportChangeTextColor() {
        return false;
    }

    @Override
    public final boolean supportChangeTypeface() {
        return false;
    }
}
