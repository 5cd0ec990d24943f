/*
 * Hosts a digital weather clock inflated into the widget container, with both gradient colors set
 * to transparent. After the parent measures, onMeasure looks for the CellLayout params on this
 * view or its wrapper. It then re-measures the clock to fill the container and its weather icon as
 * a square one cell wide.
 */
package launcher.d3d.launcher.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weather.widget.CustomInspectLiuDigitalClock;

import launcher.d3d.launcher.CellLayout;
import launcher.d3d.launcher.R;

public final class Weather3dWidgetView extends OSBasicWidget {

    public Weather3dWidgetView(Context context, AttributeSet attrs) {
        // The attribute set is dropped and null is passed on.
        super(context, null);
    }

    /**
     * No initializer, so the value set by init during the super constructor is kept.
     */
    public CustomInspectLiuDigitalClock weatherContainer;

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final void init() {
        super.init();
        mWidgetContainer.setStartColor(Color.TRANSPARENT);
        mWidgetContainer.setEndColor(Color.TRANSPARENT);
        LayoutInflater.from(getContext()).inflate(R.layout.weather_3d_widget_layout, mWidgetContainer, true);
        weatherContainer = mWidgetContainer.findViewById(R.id.weather_container);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // fall back to the parent's layout params when hosted inside a wrapper
        ViewGroup.LayoutParams weatherWidgetLayoutParams = getLayoutParams();
        if (!(weatherWidgetLayoutParams instanceof CellLayout.LayoutParams) && getParent() != null)
            weatherWidgetLayoutParams = ((View) getParent()).getLayoutParams();
        // Without cell params the span is unknown, so the clock keeps the size the parent measure
        // gave it.
        if (weatherWidgetLayoutParams instanceof CellLayout.LayoutParams) {
            // One cell's width; for example, a 400 px container spanning 4 cells gives 100.
            int widgetCellSize = mWidgetContainer.getMeasuredWidth() / ((CellLayout.LayoutParams) weatherWidgetLayoutParams).cellHSpan;
            int widgetCellSize2 = mWidgetContainer.getMeasuredHeight() / ((CellLayout.LayoutParams) weatherWidgetLayoutParams).cellVSpan;
            weatherContainer.measure(MeasureSpec.makeMeasureSpec(mWidgetContainer.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mWidgetContainer.getMeasuredHeight(), MeasureSpec.EXACTLY));
            // Both sides of the icon use the cell width.
            weatherContainer.weatherIconIv.measure(MeasureSpec.makeMeasureSpec(widgetCellSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(widgetCellSize, MeasureSpec.EXACTLY));
        }
    }

}
