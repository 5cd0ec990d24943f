// Stand-in (compile only) for Compose UI's SemanticsNode: declarations that unreached branches of
// unnamed.DispatchRunnable name.
package androidx.compose.ui.semantics;

public abstract class SemanticsNode {
    public SemanticsConfiguration d;
    public int g;
}
