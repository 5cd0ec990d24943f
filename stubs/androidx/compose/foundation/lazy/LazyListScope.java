// Stands in for Compose foundation's LazyListScope: collects the items a lazy list shows.
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class LazyListScope {
    int count;
    ComposableLambdaImpl itemContent;

    public void items(int count, ComposableLambdaImpl itemContent) {
        this.count = count;
        this.itemContent = itemContent;
    }
}
