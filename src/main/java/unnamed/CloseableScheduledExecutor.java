/*
 * Scheduled thread pool that can be used in try-with-resources; its close hands the pool to
 * ExecutorUtils.close rather than shutting it down in this class.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class CloseableScheduledExecutor extends ScheduledThreadPoolExecutor implements AutoCloseable {
    public static final int DEFAULT_FLAG = 0;

    @Override // java.lang.AutoCloseable
    public final void close() {
        ExecutorUtils.close(this);
    }

    public CloseableScheduledExecutor(int corePoolSize, RejectedExecutionHandler handler) {
        super(corePoolSize, handler);
    }
}
