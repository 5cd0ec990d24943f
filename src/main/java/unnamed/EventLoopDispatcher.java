/*
 * Keeps a use count that shuts the loop down when released, and a lazily created first-in,
 * first-out task queue that processNextTask drains one task at a time.
 */
package unnamed;

public abstract class EventLoopDispatcher extends BaseDispatcher {

    public static final int baseFlag = 0;

    public long useCount;
    public boolean nonUnconfinedUsed;
    public TaskQueue2 queue;

    @Override
    public final BaseDispatcher limitedParallelism(int limit) {
        DispatcherChecks.checkParallelism(limit);
        return this;
    }

    /**
     * A use with bl true adds 2^32 and any other use adds 1, so the two kinds are counted in the
     * upper and lower 32-bit halves of one long. Two false uses and one true use give 4294967298.
     */
    public final void incrementUseCount(boolean bl) {
        useCount = (bl ? 4294967296L : 1L) + useCount;
        if (!bl) {
            nonUnconfinedUsed = true;
        }
    }

    public final void decrementUseCount(boolean bl) {
        useCount -= bl ? 4294967296L : 1L;
        // Shutdown happens only once the total falls to zero or below and at least one bl-false
        // use has been counted.
        if (useCount <= 0L && nonUnconfinedUsed) {
            shutdown();
        }
    }

    public abstract void shutdown();


    public final void enqueueTask(EventTask eventTask) {
        TaskQueue2 ownQueue = this.queue;
        if (ownQueue == null) {
            ownQueue = new TaskQueue2();
            this.queue = ownQueue;
        }
        ownQueue.addLast(eventTask);
    }

    /**
     * Returns false without running anything when the queue was never created or is empty.
     */
    public final boolean processNextTask() {
        EventTask eventTask;
        TaskQueue2 ownQueue = this.queue;
        eventTask = ownQueue == null ? null : (EventTask) (ownQueue.isEmpty() ? null : ownQueue.removeFirst());
        if (eventTask == null) {
            return false;
        }
        eventTask.run();
        return true;
    }

    public abstract long nextEventTime();
}
