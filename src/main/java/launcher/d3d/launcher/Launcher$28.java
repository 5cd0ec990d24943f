package launcher.d3d.launcher;

final class Launcher$28 implements Runnable {
    public final int kind;
    final Launcher launcher;

    public Launcher$28(final int kind, final Launcher launcher) {
        this.kind = kind;
        this.launcher = launcher;
    }

    /**
     * kind 1 reloads the apps and the home screen items from the database, so an edited icon or
     * title shows. Any other kind asks to make this app the default home if it is not.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                this.launcher.bindWorkspace();
                break;
            }
            default: {
                this.launcher.showSetDefaultLauncherDialogIfNeeded();
                break;
            }
        }
    }
}
