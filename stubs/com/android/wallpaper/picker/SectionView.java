// Stand-in (compile only) for the Android ThemePicker's SectionView (com.android.wallpaper, not
// served here): declarations that IconDecoratorPresenter names.
package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SectionView extends LinearLayout {

    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
