package launcher.d3d.launcher.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import java.util.Calendar;

import launcher.d3d.launcher.R;

import unnamed.ClickDispatcher;

/**
 * Shows how many days are left in the current year, over a transparent container.
 */
public final class CalendarRemain3dWidgetView extends OSBasicWidget {
    public static final int DEFAULT_COLOR;
    
    public CalendarRemain3dWidgetView(Context context, AttributeSet attributeSet) {
        super(context, null);
    }
    
    @Override
    public final String getTitle() {
        return "";
    }
    
    @Override
    public final void init() {
        super.init();
        final OSWidgetContainer widgetContainer = this.mWidgetContainer;
        widgetContainer.getClass();
        widgetContainer.setStartColor(0);
        widgetContainer.getClass();
        widgetContainer.setEndColor(0);
        LayoutInflater.from(this.getContext()).inflate(R.layout.calendar_remain_3d_widget_layout, this, true);
        final TextView textView = this.findViewById(R.id.year_remain);
        // DAY_OF_YEAR is counted from 1. The count below leaves today out: day 60 gives 306 in a
        // leap year and 305 otherwise, and the last day of the year gives 0.
        final int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        final int year = Calendar.getInstance().get(Calendar.YEAR);
        // Days left in the current year, leap years included
        textView.setText(String.valueOf(((year % 4 != 0 || year % 100 == 0) && year % 400 != 0) ? (365 - dayOfYear) : (366 - dayOfYear)));
        // The listener goes on the text view's parent, which must be a View, so a tap anywhere in
        // that container reaches it.
        final ViewParent parent = textView.getParent();
        parent.getClass();
        ((View)parent).setOnClickListener(new ClickDispatcher(1));
    }
    
    static {
        DEFAULT_COLOR = Color.TRANSPARENT;
    }
}
