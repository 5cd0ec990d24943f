// Stands in for the Compose runtime's Updater (minified b = set): applies a value to the node that
// is being emitted.
package androidx.compose.runtime;

import unnamed.BinaryFunction;

public final class Updater {

    public static void b(BinaryFunction block, Composer composer, Object value) {
        block.invoke(((ComposerImpl) composer).node(), value);
    }
}
