package launcher.d3d.launcher;

/**
 * Runnable for the workspace, chosen by kind. kind 10 (target Workspace$14) shows the resize frame
 * of the widget whose popup chose resize; kind 11 (target Workspace$2) runs when the snap to
 * the new page ends and ends the page transition.
 */
final class ResizeFrameOrPageEndRunnable implements Runnable {
    final Object target;
    final int kind;

    ResizeFrameOrPageEndRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 10: {
                // The widget popup's resize (target Workspace$14): the frame around the widget.
                final Workspace$14 popup = (Workspace$14) this.target;
                new Workspace$17(popup.workspace, (LauncherAppWidgetHostView) popup.child,
                        (CellLayout) popup.child.getParent().getParent()).run();
                break;
            }
            default:
                ((Workspace$2) this.target).workspace.onPageEndTransition();
                break;
        }
    }
}
