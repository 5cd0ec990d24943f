/*
 * An activity holding only a dialog and a wallpaper list, with no behaviour.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.app.Dialog;

import java.util.ArrayList;

public class WallpaperEachCategoryActivity extends Activity {
    public Dialog progressDialog;
    public ArrayList wallpapers;
}
