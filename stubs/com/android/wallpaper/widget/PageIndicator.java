// Stands in for AOSP WallpaperPicker2's page indicator widget (com.android.wallpaper.widget),
// which the colour pages of NewThemeApplyActivity hold: a plain view.
package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicator extends View {
    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
