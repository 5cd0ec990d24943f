/*
 * Builds a transparent calendar-clock widget: init clears the container's start and end colours to
 * 0, inflates the calendar-clock layout into this view, and attaches click listeners to the
 * calendar background and, when the layout has one, to the search view.
 */
package launcher.d3d.launcher.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import launcher.d3d.launcher.R;

import unnamed.ActionClickListener;
import unnamed.CalendarBgClickListener;

public final class CalendarClock3dWidgetView extends OSBasicWidget {
    public static final int DEFAULT_COLOR;
    
    public CalendarClock3dWidgetView(Context context, AttributeSet attributeSet) {
        // The attribute set is not forwarded; the superclass always receives null.
        super(context, null);
    }
    
    @Override
    public final String getTitle() {
        return "";
    }
    
    @Override
    public final void init() {
        super.init();
        OSWidgetContainer widgetContainer = this.mWidgetContainer;
        widgetContainer.getClass();
        widgetContainer.setStartColor(0);
        widgetContainer.getClass();
        widgetContainer.setEndColor(0);
        LayoutInflater.from(getContext()).inflate(R.layout.calendar_clock_3d_widget_layout, this, true);
        findViewById(R.id.calendar_bg).setOnClickListener(new CalendarBgClickListener(this, 0));
        View searchView = this.findViewById(R.id.search_view);
        // The search view is optional in the inflated layout, so its listener is attached only
        // when the view is found.
        if (searchView != null) {
            searchView.setOnClickListener(new ActionClickListener(this, 1));
        }
    }
    
    static {
        DEFAULT_COLOR = Color.TRANSPARENT;
    }
}
