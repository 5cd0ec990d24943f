// Stand-in (compile only) for androidx.collection.IntObjectMap (collection 1.4+; the served 1.1.0
// lacks it): declarations that unreached branches of unnamed.DispatchRunnable name.
package androidx.collection;

public abstract class IntObjectMap {
    public long[] a;
    public int[] b;
    public Object[] c;

    public abstract Object c(int key);
}
