// Stand-in (compile only) for Compose UI's SemanticsNodeWithAdjustedBounds: declarations that
// unreached branches of unnamed.DispatchRunnable name.
package androidx.compose.ui.platform;

import androidx.compose.ui.semantics.SemanticsNode;

public abstract class SemanticsNodeWithAdjustedBounds {
    public SemanticsNode a;
}
