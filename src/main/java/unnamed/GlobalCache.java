/*
 * Holds process-wide statics: a map wrapped for synchronized access, a default helper and a
 * replaceable current loader.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.HashMap;
import java.util.Map;

public abstract class GlobalCache {
    public static final Map synchronizedCache = DesugarCollections.synchronizedMap(new HashMap<>());
    public static final DefaultHelper defaultHelper = new DefaultHelper();
    public static ConnectionSpecs currentLoader;
}
