// Stand-in (compile only) for a shrunk ironSource SDK class, which no registry here serves: the
// member that an unreached branch of unnamed.ViewFocusRunnable calls; no ad SDK runs here.
package com.ironsource;

import android.view.View;

public class w6$a {
    public static void c(View view) {
    }
}
