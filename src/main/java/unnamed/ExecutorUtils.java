package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorUtils {
    /**
     * Shuts the executor down and waits until its tasks end. An interrupt while waiting cancels
     * the running tasks and is kept on the calling thread.
     */
    public static void close(ExecutorService executor) {
        executor.shutdown();
        try {
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }
}
