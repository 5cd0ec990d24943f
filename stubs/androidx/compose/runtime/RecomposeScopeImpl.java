// Stands in for the Compose runtime's restart scope (minified field name d = the restart block).
package androidx.compose.runtime;

import unnamed.BinaryFunction;

public final class RecomposeScopeImpl {
    public BinaryFunction d;
}
