package launcher.d3d.launcher;

import android.app.Application;

/**
 * The app; keeps its context for code that has none at hand.
 */
public class LauncherApplication extends Application {
    private static LauncherApplication sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    public static LauncherApplication getContext() {
        return sContext;
    }

    public static String ROOT_PATH;
}
