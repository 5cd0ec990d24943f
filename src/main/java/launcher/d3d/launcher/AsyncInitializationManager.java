package launcher.d3d.launcher;

/**
 * Runs the app's start-up work off the main thread.
 */
public abstract class AsyncInitializationManager {
    public static void runInitialization(AsyncInitializationManager manager) {
        throw new UnsupportedOperationException();
    }
}
