package launcher.d3d.launcher.folder;

/**
 * Runnable of the picker's app grid; kind 3 builds its pages once the app list is set.
 */
final class Folder$17 implements Runnable {
    public final int kind;
    final SimpleAllAppsView view;

    public Folder$17(final SimpleAllAppsView view, final int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                this.view.syncPages();
                break;
            }
        }
    }
}
