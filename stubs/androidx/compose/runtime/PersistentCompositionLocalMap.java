// Stands in for the Compose runtime's composition-local map: the editor sets no composition locals,
// so the map the composer hands out is always empty.
package androidx.compose.runtime;

public final class PersistentCompositionLocalMap {
}
