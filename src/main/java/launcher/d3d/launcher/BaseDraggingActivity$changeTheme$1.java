package launcher.d3d.launcher;

/**
 * Runnable for the workspace, chosen by kind. kind 11 (target Workspace$2) runs when the snap to
 * the new page ends and ends the page transition.
 */
final class BaseDraggingActivity$changeTheme$1 implements Runnable {
    final Object target;
    final int kind;

    BaseDraggingActivity$changeTheme$1(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default:
                ((Workspace$2) this.target).workspace.onPageEndTransition();
                break;
        }
    }
}
