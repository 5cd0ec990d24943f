/*
 * True only for a non-null collection holding at least one element.
 */
package unnamed;

import java.util.Collection;

public final class ListUtil {

    public static boolean isNotEmpty(Collection collection) {
        return collection != null && !collection.isEmpty();
    }
}
