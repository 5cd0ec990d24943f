// Stand-in (compile only) for androidx.window's WindowLayoutInfo, which no library in this build
// serves: declarations that unreached branches of unnamed.DispatchRunnable name.
package androidx.window.layout;

import java.util.List;

public final class WindowLayoutInfo {
    public final List a;

    public WindowLayoutInfo(List displayFeatures) {
        this.a = displayFeatures;
    }
}
