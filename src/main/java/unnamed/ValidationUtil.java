/*
 * isValid is false for null or empty collections, true otherwise.
 */
package unnamed;

import java.util.Collection;

public final class ValidationUtil {

    public static boolean isValid(Collection collection) {
        return collection != null && !collection.isEmpty();
    }
}
