/*
 * A forwarding stream over a cached entry. Closing it lowers the entry's open count under the
 * cache's lock, and the last reader's close removes the entry through EntryCache when the entry is
 * marked zombie.
 */
package unnamed;

import java.io.IOException;

public final class PooledInputStream
extends ForwardingInput {
    public final EntryCache pool;
    public boolean closed;
    public final CacheEntry entry;

    public PooledInputStream(InputSource source, EntryCache cache, CacheEntry cacheEntry) {
        super(source);
        this.pool = cache;
        this.entry = cacheEntry;
    }

    @Override
    public final void close() throws IOException {
        // super.close runs on every call, but the closed flag lets only the first call decrement.
        // Repeated close calls therefore do not drive openCount below the true number of readers.
        super.close();
        if (this.closed) return;
        this.closed = true;
        EntryCache cache = this.pool;
        CacheEntry cacheEntry = this.entry;
        synchronized (cache) {
            cacheEntry.openCount--;
            // The last reader of an entry marked for removal drops it
            if (cacheEntry.openCount == 0) {
                if (cacheEntry.zombie) {
                    cache.removeEntry(cacheEntry);
                    return;
                }
            }
            return;
        }
    }
}
