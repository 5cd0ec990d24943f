// Stand-in (compile only) for the icon-editor library's HomeActivity (com.iconlib, not in this
// source): declarations that unreached branches of ActionClickListener name.
package com.iconlib.edit.studio;

import android.app.Activity;

public class HomeActivity extends Activity {
}
