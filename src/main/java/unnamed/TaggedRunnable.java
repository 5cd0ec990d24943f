package unnamed;

/**
 * A deferred call on target; kind says which.
 */
public final class TaggedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaggedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
