package unnamed;

import launcher.d3d.launcher.asynchttp.ThreadPoolUtils;

/**
 * Runs a task off the main thread, then its callback on the main thread.
 */
public final class AsyncTaskRunner {
    public static void execute(final Runnable task, final Runnable callback) {
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                task.run();
                MainThreadPoster.post(callback);
            }
        });
    }

    public static boolean isSame(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Whether both are null or the first equals the second.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
