/*
 * Runnable that calls removeExtraEmptyScreenDelayed with the captured animate, completion and
 * strip-empty-screens values and a delay of 0, so removal is requested as soon as this task runs.
 */
package launcher.d3d.launcher;

final class Workspace$8 implements Runnable {
    final Workspace workspace;
    final boolean animate;
    final Runnable onComplete;
    final boolean stripEmptyScreens;

    public Workspace$8(final Workspace workspace, final boolean animate, final Runnable onComplete, final boolean stripEmptyScreens) {
        this.workspace = workspace;
        this.animate = animate;
        this.onComplete = onComplete;
        this.stripEmptyScreens = stripEmptyScreens;
    }

    @Override
    public final void run() {
        this.workspace.removeExtraEmptyScreenDelayed(this.animate, this.onComplete, 0, this.stripEmptyScreens);
    }
}
