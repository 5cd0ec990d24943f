package launcher.d3d.launcher.graphics;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Renders a preview of the home screen.
 */
public abstract class LauncherPreviewRenderer {

    /**
     * The context a preview is inflated in.
     */
    public abstract static class PreviewContext extends ContextWrapper {
        public PreviewContext(Context base) {
            super(base);
        }

        public abstract void onDestroy();
    }
}
