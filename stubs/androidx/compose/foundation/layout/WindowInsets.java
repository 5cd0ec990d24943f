// Stands in for Compose foundation's WindowInsets: the system bars' insets, which the stand-in
// Scaffold keeps its content out of.
package androidx.compose.foundation.layout;

public final class WindowInsets {
}
