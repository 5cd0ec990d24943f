// Stand-in (compile only) for androidx.collection.MutableIntObjectMap (collection 1.4+; the served
// 1.1.0 lacks it): declarations that unreached branches of unnamed.DispatchRunnable name.
package androidx.collection;

public abstract class MutableIntObjectMap extends IntObjectMap {
    public abstract void d();

    public abstract void i(int key, Object value);
}
