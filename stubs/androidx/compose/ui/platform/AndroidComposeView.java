// Stand-in (compile only) for Compose UI's AndroidComposeView: declarations that unreached branches
// of unnamed.DispatchRunnable name.
package androidx.compose.ui.platform;

import androidx.compose.ui.semantics.SemanticsOwner;

public abstract class AndroidComposeView {
    public SemanticsOwner m;

    public abstract void a(boolean sendPointerUpdate);
}
