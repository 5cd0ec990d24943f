// Stand-in (compile only) for androidx.window's SidecarWindowBackend (not served here): declarations
// that unreached branches of DispatchRunnable4 name.
package androidx.window.layout.adapter.sidecar;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

public final class SidecarWindowBackend {

    public static final class WindowLayoutChangeCallbackWrapper {
        public Consumer<WindowLayoutInfo> c;
    }
}
