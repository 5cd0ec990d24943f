// Stand-in (compile only) for the Android ThemePicker's icon decorator section view
// (com.android.customization, not served here): declarations that IconDecoratorPresenter names.
package com.android.customization.picker.decorator;

import android.content.Context;
import android.util.AttributeSet;

import com.android.wallpaper.picker.SectionView;

public class IconDecoratorSectionView extends SectionView {

    public IconDecoratorSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
