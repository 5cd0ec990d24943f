package launcher.d3d.launcher.asynchttp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads shared by the app.
 */
public final class ThreadPoolUtils {
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        sExecutor.execute(runnable);
    }
}
