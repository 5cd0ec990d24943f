/*
 * An activity that declares only a shared static app list, a title and a title view.
 */
package com.welrovan.select.activities;

import android.app.Activity;
import android.widget.TextView;

import java.util.ArrayList;

public class SelectAppsActivity extends Activity {
    public static ArrayList appList;

    public String title;
    public TextView titleView;
}
