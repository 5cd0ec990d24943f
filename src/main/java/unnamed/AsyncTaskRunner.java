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

    /**
     * Whether both are null or the first equals the second.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Throws for a property read before it was set.
     */
    public static void throwUninitializedPropertyAccess(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    /** The folder the downloaded themes are unpacked in, one folder per theme name. */
    public static String themePath = launcher.d3d.launcher.util.FileUtil.getBasePath() + "/.d3dlauncher/theme/";

    public static void deleteDirectory(String path) {
        DownloadUnzipTask.deleteRecursively(new java.io.File(path));
    }

    public static void deleteFile(String path) {
        new java.io.File(path).delete();
    }

    public static boolean fileExists(String path) {
        return new java.io.File(path).exists();
    }

    /**
     * Runs the task off the main thread, then the callback on the main thread.
     */
    public static void runAsync(final Runnable task, final KeyedCallback callback) {
        execute(task, new Runnable() {
            @Override
            public void run() {
                callback.back(null);
            }
        });
    }
}
