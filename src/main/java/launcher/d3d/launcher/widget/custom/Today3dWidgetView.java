/*
 * Sets its container's start and end colors to transparent, inflates the today layout directly
 * into this view, and makes the today container clickable through an ActionClickListener. Any
 * exception during setup is logged and reported, then thrown again. The constructor drops the
 * attribute set and passes null to the parent.
 */
package launcher.d3d.launcher.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import launcher.d3d.launcher.R;

import unnamed.ActionClickListener;
import unnamed.ErrorReporter;
import unnamed.LogHelper;

public final class Today3dWidgetView extends OSBasicWidget {
    public static final int defaultFlag = 0;

    public Today3dWidgetView(Context context, AttributeSet attrs) {
        super(context, null);
    }


    /**
     * No initializer, so the value set by init during the super constructor is kept.
     */
    public View todayContainer;

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final void init() {
        super.init();
        try {
            mWidgetContainer.setStartColor(Color.TRANSPARENT);
            mWidgetContainer.setEndColor(Color.TRANSPARENT);
            LayoutInflater.from(getContext()).inflate(R.layout.today_3d_widget_layout, this, true);
            View todayContainer = this.todayContainer = findViewById(R.id.today_container);
            todayContainer.setOnClickListener(new ActionClickListener(this, 16));
        } catch (Exception e) {
            LogHelper.INSTANCE.tag("OSBasicWidget");
            ErrorReporter.report();
            throw e;
        }
    }

}
