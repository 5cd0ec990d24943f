/*
 * Wraps one object given at construction, which cannot be replaced.
 */
package unnamed;

public final class TimedStore {
    public final Object queue;

    public TimedStore(Object queue) {
        this.queue = queue;
    }
}
