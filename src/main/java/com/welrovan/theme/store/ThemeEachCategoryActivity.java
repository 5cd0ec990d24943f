/*
 * An activity holding only state: a static selectedIndex shared by every instance, a dialog and a
 * list.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.app.Dialog;

import java.util.ArrayList;

public class ThemeEachCategoryActivity extends Activity {
    public static int selectedIndex;

    public Dialog loadingDialog;
    public ArrayList themes;
}
