/*
 * Fills the widget container with a WeatherClock over a transparent gradient and passes wallpaper
 * text color changes on to that clock. init builds the clock during the parent's construction and
 * null-checks each use of the container.
 */
package launcher.d3d.launcher.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class WeatherWrapView extends OSBasicWidget {
    /**
     * No initializer, so the clock created by init during the super constructor is kept.
     */
    private WeatherClock weatherView;

    public WeatherWrapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final void init() {
        super.init();
        if (mWidgetContainer != null) {
            mWidgetContainer.setStartColor(Color.TRANSPARENT);
        }
        if (mWidgetContainer != null) {
            mWidgetContainer.setEndColor(Color.TRANSPARENT);
        }
        // Created even when there is no container, so color updates still reach it.
        weatherView = new WeatherClock(getContext());
        if (mWidgetContainer != null) {
            mWidgetContainer.addView(weatherView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Set after the parent's init has run, so this value overrides whatever that init
        // assigned.
        alignText = false;
    }

    @Override
    public final void onWallpaperTextColorChanged(int color) {
        // Null until init has run.
        if (weatherView != null) {
            weatherView.updateTextColor(color);
        }
    }

}
