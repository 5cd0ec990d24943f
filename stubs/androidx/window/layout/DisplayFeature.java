// Stand-in (compile only) for androidx.window's DisplayFeature, which no library in this build
// serves: declarations that unreached branches of unnamed.DispatchRunnable name.
package androidx.window.layout;

import android.graphics.Rect;

public interface DisplayFeature {
    Rect getBounds();
}
