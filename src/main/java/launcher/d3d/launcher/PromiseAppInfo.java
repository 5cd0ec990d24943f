/*
 * Models an app still being installed: each shortcut made from it carries its level as install
 * progress and two extra status bits.
 */
package launcher.d3d.launcher;

/**
 * Represents an app that is being installed.
 */
public final class PromiseAppInfo extends AppInfo {
    public int level;

    @Override
    public final ShortcutInfo makeShortcut() {
        final ShortcutInfo shortcutInfo = new ShortcutInfo(this);
        shortcutInfo.setInstallProgress(level);
        shortcutInfo.status |= 2 | 8;
        return shortcutInfo;
    }
}
