// Stand-in (compile only) for Compose UI's SemanticsPropertyKey: declarations that unreached
// branches of unnamed.DispatchRunnable name.
package androidx.compose.ui.semantics;

public abstract class SemanticsPropertyKey {
}
