/*
 * The view's background is an oval GradientDrawable with a thin grey outline; setColor changes
 * only its fill.
 */
package com.extra.preferencelib.preferences.colorpicker.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round spot filled with one colour.
 */
public class ColorPickerSwatch extends View {
    private final GradientDrawable mDrawable = new GradientDrawable();

    public ColorPickerSwatch(Context context) {
        this(context, null);
    }

    public ColorPickerSwatch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDrawable.setShape(GradientDrawable.OVAL);
        // Stroke width is the density cut to an int, so a density of 2.75 gives a 2px outline.
        mDrawable.setStroke((int) (getResources().getDisplayMetrics().density), Color.GRAY);
        setBackground(mDrawable);
    }

    public void setColor(int color) {
        mDrawable.setColor(color);
    }
}
