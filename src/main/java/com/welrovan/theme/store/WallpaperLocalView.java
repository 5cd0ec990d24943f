/*
 * An abstract FrameLayout storing its Context and a public items list; subclasses implement
 * collectThemes.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class WallpaperLocalView extends FrameLayout {
    public Context context;
    public ArrayList items;

    public WallpaperLocalView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Subclasses get the PackageManager and the resolved entries to gather items from.
     */
    public abstract void collectThemes(PackageManager packageManager, List<ResolveInfo> themes);
}
