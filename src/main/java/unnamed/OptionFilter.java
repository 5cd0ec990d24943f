/*
 * Predicate that passes every non-null object and rejects null.
 */
package unnamed;

import java.util.function.Predicate;

public final class OptionFilter implements Predicate {

    @Override
    public boolean test(Object option) {
        return option != null;
    }
}
