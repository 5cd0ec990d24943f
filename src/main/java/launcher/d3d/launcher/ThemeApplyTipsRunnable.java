package launcher.d3d.launcher;

import launcher.d3d.launcher.iconshape.IconThemeApplyTips;

/**
 * Posted by Launcher$58 once the apply tip shows (kind 0 an icon pack, kind 1 a theme): the
 * launcher is recreated so the new icons are drawn.
 */
final class ThemeApplyTipsRunnable implements Runnable {
    final Launcher$58 receiver;
    final IconThemeApplyTips tips;
    final int kind;

    ThemeApplyTipsRunnable(Launcher$58 receiver, IconThemeApplyTips tips, int kind) {
        this.receiver = receiver;
        this.tips = tips;
        this.kind = kind;
    }

    @Override
    public void run() {
        Launcher launcher = (Launcher) this.receiver.host;
        if (!launcher.isDestroyed()) {
            launcher.recreate();
        }
    }
}
