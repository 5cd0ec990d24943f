// Stands in for Compose foundation's LazyGridScope (minified b = items(count, span, key,
// itemContent)): collects the items a lazy grid shows.
package androidx.compose.foundation.lazy.grid;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.OneArgFunction;

public final class LazyGridScope {
    int count;
    ComposableLambdaImpl itemContent;

    public void b(int count, OneArgFunction span, OneArgFunction key, ComposableLambdaImpl itemContent) {
        this.count = count;
        this.itemContent = itemContent;
    }
}
