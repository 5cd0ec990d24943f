package launcher.d3d.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import launcher.d3d.launcher.widget.custom.BoostWidget;
import launcher.d3d.launcher.widget.custom.CalendarClock3dWidgetView;
import launcher.d3d.launcher.widget.custom.CalendarRemain3dWidgetView;
import launcher.d3d.launcher.widget.custom.Clock3dWidgetView;
import launcher.d3d.launcher.widget.custom.ComposeWidgetWrapView;
import launcher.d3d.launcher.widget.custom.Music3dWidgetView;
import launcher.d3d.launcher.widget.custom.OSCalendarView;
import launcher.d3d.launcher.widget.custom.Today3dWidgetView;
import launcher.d3d.launcher.widget.custom.Weather3dWidgetView;
import launcher.d3d.launcher.widget.custom.WeatherWrapView;
import launcher.d3d.launcher.widget.weather.AdaptiveWallpaperWeather;

/**
 * Base of the launcher's own widget views, which sit in a LauncherAppWidgetHostView on the
 * workspace, and the default places of those widgets.
 */
public class LauncherCustomWidgetHostView extends FrameLayout {
    public LauncherCustomWidgetHostView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LauncherCustomWidgetHostView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The first page of a new home screen: the weather clock across the top, the 3D weather below
     * it, the days left in the year and music along the bottom; the Boost widget, the calendar
     * and the adaptive clock on the second; the 3D clock, the calendar clock, today's date and the
     * widget kit's clock on the third.
     * Returns the number of pages taken.
     */
    public static long addDefaultWidgets(Context context, long screenId) {
        addWidget(context, WeatherWrapView.class, screenId, 0, 0, 4, 2);
        addWidget(context, Weather3dWidgetView.class, screenId, 0, 2, 4, 2);
        addWidget(context, CalendarRemain3dWidgetView.class, screenId, 0, 4, 2, 1);
        addWidget(context, Music3dWidgetView.class, screenId, 2, 4, 2, 1);
        // The next page starts with the Boost icon-widget, inflated from and sized by its
        // descriptor, the calendar beside it and the adaptive clock below them.
        final BoostWidget boost = new BoostWidget(context);
        addWidget(context, BoostWidget.class, screenId + 1, 0, 0, boost.getSpanX(), boost.getSpanY());
        addWidget(context, OSCalendarView.class, screenId + 1, 2, 0, 2, 2);
        addWidget(context, AdaptiveWallpaperWeather.class, screenId + 1, 0, 2, 4, 2);
        addWidget(context, Clock3dWidgetView.class, screenId + 2, 0, 0, 2, 2);
        addWidget(context, CalendarClock3dWidgetView.class, screenId + 2, 2, 0, 2, 2);
        addWidget(context, Today3dWidgetView.class, screenId + 2, 0, 2, 2, 2);
        addWidget(context, ComposeWidgetWrapView.class, screenId + 2, 2, 2, 2, 2);
        return 3;
    }

    private static void addWidget(Context context, Class<?> provider, long screenId, int cellX, int cellY, int spanX, int spanY) {
        LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(-1, new ComponentName(context, provider));
        info.spanX = spanX;
        info.spanY = spanY;
        LauncherModel.addItemToDatabase(context, info, ItemInfo.CONTAINER_DESKTOP, screenId, cellX, cellY);
    }
}
