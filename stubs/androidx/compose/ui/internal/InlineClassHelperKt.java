// Stand-in (compile only) for Compose UI's InlineClassHelperKt: declarations that unreached
// branches of unnamed.DispatchRunnable name.
package androidx.compose.ui.internal;

public final class InlineClassHelperKt {
    public static void c(String message) {
        throw new IllegalStateException(message);
    }
}
