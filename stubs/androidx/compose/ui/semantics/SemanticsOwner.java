// Stand-in (compile only) for Compose UI's SemanticsOwner: declarations that unreached branches of
// unnamed.DispatchRunnable name.
package androidx.compose.ui.semantics;

public abstract class SemanticsOwner {
    public abstract SemanticsNode a();
}
