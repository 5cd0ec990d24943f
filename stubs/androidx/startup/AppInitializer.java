// Stand-in (compile only) for androidx.startup's AppInitializer, which no library in this build
// serves: declarations that unreached branches of unnamed.DispatchRunnable name.
package androidx.startup;

import android.content.Context;

public abstract class AppInitializer {
    public static AppInitializer getInstance(Context context) {
        throw new UnsupportedOperationException();
    }

    public abstract Object initializeComponent(Class component);
}
