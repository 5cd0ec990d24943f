/*
 * Abstract picker screen holding media items, a floating view and a bottom bar. clearSelection
 * unmarks every item in the given activity's list; that list must not be null.
 */
package com.gallery.imageselector;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

import unnamed.MediaItem;

public abstract class ImageSelectorActivity extends Activity {
    public boolean floatingVisible;
    public View floatingView;
    public View bottomBar;
    public ArrayList<MediaItem> items;

    public abstract void selectItem(MediaItem item);

    public static void clearSelection(ImageSelectorActivity activity) {
        for (MediaItem item : activity.items) {
            item.selected = false;
        }
    }
}
