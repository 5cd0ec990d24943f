// Stand-in (compile only) for material's BottomAppBar: the minified static p(View) that an unreached
// branch of unnamed.DispatchRunnable names, which the served material 1.2.1 lacks. The pom deletes
// this class file after compiling, so the served library's own class runs.
package com.google.android.material.bottomappbar;

import android.view.View;

public abstract class BottomAppBar {
    public static void p(View view) {
        throw new UnsupportedOperationException();
    }
}
