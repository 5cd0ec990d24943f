package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One tab of the theme store; the store calls its lifecycle.
 */
public abstract class TabView extends FrameLayout {

    public TabView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /** After the tab's views are inflated. */
    public abstract void onCreate();

    /** When the tab is first shown. */
    public abstract void onStart();

    public abstract void onResume();

    public abstract void onDestroy();

    /** The package of the applied theme; null for the app's own. */
    public abstract void setApply(String applyThemePkg);

    /** Loads the tab's list again. */
    public abstract void update();
}
