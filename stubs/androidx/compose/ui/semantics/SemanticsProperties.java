// Stand-in (compile only) for Compose UI's SemanticsProperties: declarations that unreached branches
// of unnamed.DispatchRunnable name.
package androidx.compose.ui.semantics;

public final class SemanticsProperties {
    public static SemanticsPropertyKey u;
}
