// Stand-in (compile only) for Compose UI's SemanticsNodeCopy: declarations that unreached branches
// of unnamed.DispatchRunnable name.
package androidx.compose.ui.platform;

import androidx.collection.IntObjectMap;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;

public final class SemanticsNodeCopy {
    public final SemanticsConfiguration a;

    public SemanticsNodeCopy(SemanticsNode node, IntObjectMap currentNodes) {
        this.a = node.d;
    }
}
