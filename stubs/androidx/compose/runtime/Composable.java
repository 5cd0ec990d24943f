// Stands in for the Compose runtime's @Composable marker; the stand-in reads no annotations.
package androidx.compose.runtime;

public @interface Composable {
}
