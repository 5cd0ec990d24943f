/*
 * Abstract icon-shape screen. It holds a static list shared by all instances, per-instance lists
 * of bitmaps, a shape processor and a loading flag. Subclasses implement refreshing every icon and
 * replacing one icon by its index.
 */
package com.extra.iconshape.activity;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.ArrayList;

import unnamed.IconShapeProcessor;

public abstract class IconShapeSettingActivity extends Activity {
    public static ArrayList appList = new ArrayList();

    public final ArrayList<Bitmap> icons = new ArrayList<>();
    public final ArrayList originalIcons = new ArrayList();
    public final ArrayList shapedIcons = new ArrayList();
    public IconShapeProcessor shapeProcessor;
    public boolean loading;

    public abstract void refreshIcons();

    public abstract void updateIcon(int index, Bitmap icon);
}
