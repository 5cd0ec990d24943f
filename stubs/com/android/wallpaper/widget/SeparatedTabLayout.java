// Stand-in (compile only) for AOSP WallpaperPicker2's SeparatedTabLayout (com.android.wallpaper.widget),
// outside code that no registry here serves: the tab row that an unreached branch of
// unnamed.DispatchRunnable names.
package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class SeparatedTabLayout extends TabLayout {
    public SeparatedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
