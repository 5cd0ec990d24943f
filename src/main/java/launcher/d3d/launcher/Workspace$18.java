/*
 * Runnable chosen by kind: kind 0 marks the animation of a view into place as finished and turns
 * child layers off again, and any other kind refreshes the time-tick view.
 */
package launcher.d3d.launcher;

final class Workspace$18 implements Runnable {
    public final int kind;
    final Workspace workspace;

    public Workspace$18(final Workspace workspace, final int kind) {
        this.kind = kind;
        this.workspace = workspace;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                this.workspace.mAnimatingViewIntoPlace = false;
                this.workspace.updateChildrenLayersEnabled(false);
                break;
            }
            default: {
                this.workspace.updateTimeTickView();
                break;
            }
        }
    }
}
