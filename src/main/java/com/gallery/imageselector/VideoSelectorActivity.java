/*
 * An activity that only holds an untyped list of videos.
 */
package com.gallery.imageselector;

import android.app.Activity;

import java.util.ArrayList;

public class VideoSelectorActivity extends Activity {
    public ArrayList videoList;
}
