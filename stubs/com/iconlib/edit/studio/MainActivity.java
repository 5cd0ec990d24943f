// Stand-in (compile only) for the icon-editor library's MainActivity (com.iconlib, not in this
// source): declarations that unreached branches of DispatchRunnable4 name.
package com.iconlib.edit.studio;

import android.app.Activity;
import android.widget.ImageView;

public class MainActivity extends Activity {
    private final Binding binding = new Binding();

    public Binding getBinding() {
        return binding;
    }

    public static final class Binding {
        public ImageView previewImage;
    }
}
