// Stand-in (compile only) for Compose UI's SemanticsConfiguration: declarations that unreached
// branches of unnamed.DispatchRunnable name.
package androidx.compose.ui.semantics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SemanticsConfiguration implements Iterable<Map.Entry<SemanticsPropertyKey, Object>> {
    public final LinkedHashMap<SemanticsPropertyKey, Object> a = new LinkedHashMap<>();

    @Override
    public Iterator<Map.Entry<SemanticsPropertyKey, Object>> iterator() {
        return a.entrySet().iterator();
    }
}
