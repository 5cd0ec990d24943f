// Stands in for the Compose runtime's @ComposableTarget, as the editor writes it (no applier).
package androidx.compose.runtime;

public @interface ComposableTarget {
}
