// Stand-in (compile only) for Compose UI's AnnotatedString: declarations that unreached branches of
// unnamed.DispatchRunnable name.
package androidx.compose.ui.text;

public abstract class AnnotatedString {
}
