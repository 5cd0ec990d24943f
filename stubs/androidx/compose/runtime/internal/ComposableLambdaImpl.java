// Stands in for the Compose runtime's ComposableLambdaImpl: it holds a composable block and runs it.
package androidx.compose.runtime.internal;

import unnamed.BinaryFunction;
import unnamed.FourArgFunction;
import unnamed.ThreeArgFunction;

public final class ComposableLambdaImpl implements BinaryFunction, ThreeArgFunction, FourArgFunction {
    private final Object block;

    /**
     * Key and tracked are ignored here, whereas Compose's class opens a restart group under the
     * key.
     */
    public ComposableLambdaImpl(int key, boolean tracked, Object block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((BinaryFunction) block).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return ((ThreeArgFunction) block).invoke(p1, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return ((FourArgFunction) block).invoke(p1, p2, composer, changed);
    }
}
