package unnamed;

/**
 * A task picked by its index. Index 2 runs when the first-run terms are accepted; nothing in the
 * app tells of work to do then, so it does nothing.
 */
public final class IndexedTask implements Runnable {
    public final int index;

    public IndexedTask(int index) {
        this.index = index;
    }

    @Override
    public final void run() {
    }
}
