/*
 * An abstract FrameLayout holding its Context and public theme state for subclasses, which must
 * implement refresh().
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class MineThemeView extends FrameLayout {
    public Context context;
    public final HashMap themeIndexes = new HashMap();
    public final ArrayList themeItems = new ArrayList();
    public boolean wallpaperPosted;
    public String currentThemePkg;

    public MineThemeView(Context context) {
        super(context);
        this.context = context;
    }

    public abstract void refresh();

    /**
     * Static, so one value is shared by every instance.
     */
    public static int sState;
}
