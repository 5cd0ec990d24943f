// Stands in for Compose foundation's LazyGridItemScope: the receiver of a lazy grid's item content.
package androidx.compose.foundation.lazy.grid;

public final class LazyGridItemScope {
}
