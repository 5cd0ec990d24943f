package launcher.d3d.launcher.discovery;

import launcher.d3d.launcher.AppInfo;
import launcher.d3d.launcher.ShortcutInfo;

/**
 * Extension of {@link AppInfo} which corresponds to a discovered store app.
 */
public final class AppDiscoveryAppInfo extends AppInfo {

    /**
     * Always throws, so drag-and-drop must never ask a discovered store app for a shortcut.
     */
    @Override
    public final ShortcutInfo makeShortcut() {
        throw new RuntimeException("DnD is currently not supported for discovered store apps");
    }
}
