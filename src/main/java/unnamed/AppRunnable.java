/*
 * Runs one of a few fixed actions chosen by the integer passed at construction, so one class can
 * serve several posted jobs.
 */
package unnamed;

import android.app.Application;

public final class AppRunnable implements Runnable {
    public final int type;

    public AppRunnable(int i) {
        this.type = i;
    }

    private final void initialize() {
    }

    private final void release() {
    }

    @Override
    public final void run() {
        // Type 0 posts an AppTask for the shared application object to the main thread, type 1
        // does nothing, type 2 kills the current process, and any other value just returns.
        switch (this.type) {
            case 0:
                Application application = ActionConstants.application;
                String name = AppConfig.NAME;
                MainThreadPoster.post(new AppTask(
                        application, 0
                ));
                return;
            case 1:
                break;
            case 2:
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            default:
                return;
        }
    }

    public AppRunnable(Object owner, int i) {
        this.type = i;
    }

}
