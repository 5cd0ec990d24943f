package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Base of the 4x2 clock widgets: the constructor inflates the layout the subclass names.
 */
public abstract class LiuDigtalClock4x2 extends FrameLayout {
    public LiuDigtalClock4x2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(getLayoutResourcesID(), this, true);
    }

    public abstract int getLayoutResourcesID();
}
