// Stands in for the Compose runtime's ComposableLambdaKt (minified b = rememberComposableLambda).
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

public final class ComposableLambdaKt {

    public static ComposableLambdaImpl b(int key, Object block, Composer composer) {
        return new ComposableLambdaImpl(key, true, block);
    }
}
