/*
 * Read-only Map base whose subclasses supply the entry set, key set, values and size; queries,
 * equals, hashCode and toString are built on those four, and every mutator throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ReadOnlyMap implements Map, ReadOnlyMarker {
    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsValue(Object obj) {
        // Linear scan over the entry set, comparing each value with ObjectUtil.areEqual; an empty
        // map answers false at once.
        Collection values = this.createEntrySet();

        if (values.isEmpty()) {
            return false;
        }

        Iterator it = values.iterator();

        while (it.hasNext()) {
            Object it2 = it.next();

            if (ObjectUtil.areEqual(((Map.Entry) it2).getValue(), obj)) {
                return true;
            }
        }

        return false;
    }


    @Override
    public final Set entrySet() {
        return this.createEntrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof Map)) {
            return false;
        }

        // Sizes must match first; after that it is enough that every entry of the other map is
        // found here with an equal value.
        if (this.computeSize() != ((Map) obj).size()) {
            return false;
        }

        Iterable it = ((Map) obj).entrySet();

        // Equal sizes and an empty entry set on the other side mean both maps are empty, so they
        // are equal.
        if (it instanceof Collection && ((Collection) it).isEmpty()) {
            return true;
        }

        Iterator it2 = it.iterator();

        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();

            if (entry != null) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object value2 = this.get(key);

                // A null from get counts only if the key is actually present, so a missing key
                // never matches an entry whose value is null.
                if (ObjectUtil.areEqual(value, value2) && (value2 != null || this.containsKey(key))) {
                    continue;
                }
            }
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates to the entry set's hashCode, so the hash follows the same entries that equals
        // compares.
        return this.createEntrySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.computeSize() == 0;
    }

    @Override
    public final Set keySet() {
        return this.createKeySet();
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.computeSize();
    }

    @Override
    public final String toString() {
        // Joins the entries with ", " inside braces, formatting each through an IndexedLambda
        // bound to this map.
        return CollectionExtensions.joinToString(this.createEntrySet(), ", ", "{", "}", new IndexedLambda(this, 1), 24);
    }

    @Override
    public final Collection values() {
        return this.createValues();
    }

    public abstract Set createEntrySet();

    public abstract Set createKeySet();

    public abstract int computeSize();

    public abstract Collection createValues();
}
