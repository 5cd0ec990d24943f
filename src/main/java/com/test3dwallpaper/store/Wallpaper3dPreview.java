/*
 * An activity holding a loading view, a requested flag and a context.
 */
package com.test3dwallpaper.store;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class Wallpaper3dPreview extends Activity {
    public View loadingView;
    public boolean requested;
    public Context context;
}
