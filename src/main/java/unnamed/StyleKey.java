/*
 * Acts as a value key made of an item set and an optional filter. Two keys are equal when their
 * sets are equal and their filters match under AsyncTaskRunner.equal. EMPTY holds an empty set and
 * no filter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class StyleKey {
    public static final StyleKey EMPTY = new StyleKey(SetUtils.toSet(new ArrayList<>()), null);
    public final Set items;
    public final LogHelper filter;

    public StyleKey(final Set items, final LogHelper filter) {

        this.items = items;
        this.filter = filter;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof StyleKey && ((StyleKey) obj).items.equals(this.items) && AsyncTaskRunner.equal(((StyleKey) obj).filter, this.filter);
    }

    @Override
    public final int hashCode() {
        int n;
        if (this.filter != null) {
            n = this.filter.hashCode();
        } else {
            n = 0;
        }
        // A null filter adds 0; for example, an item hash of 0 with no filter gives 1517*41 =
        // 62197.
        return (this.items.hashCode() + 1517) * 41 + n;
    }
}
