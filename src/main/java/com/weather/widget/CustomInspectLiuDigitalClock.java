package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

import launcher.d3d.launcher.R;

/**
 * The weather clock as the 3D weather widget inflates it from its layout.
 */
public class CustomInspectLiuDigitalClock extends LiuDigtalClock {
    public CustomInspectLiuDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * The icon stands on its own at the start, so the widget can size it to one cell.
     */
    @Override
    public int getLayoutResourcesID() {
        return R.layout.inspect_digital_clock;
    }
}
