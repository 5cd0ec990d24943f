package launcher.d3d.launcher;

/**
 * Run on the UI thread when a folder animation ends: kind 1 after opening, kind 2 after closing.
 */
final class AnimationEndRunnable implements Runnable {
    final Launcher$64 listener;
    final int kind;

    AnimationEndRunnable(Launcher$64 listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                this.listener.launcher.onFolderOpened();
                break;
            default:
                this.listener.launcher.onFolderClosed();
                break;
        }
    }
}
