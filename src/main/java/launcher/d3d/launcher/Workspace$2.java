/*
 * Runnable that snaps the workspace to the precomputed next page and passes a kind-11
 * ResizeFrameOrPageEndRunnable, built around this task, as the snap's runnable.
 */
package launcher.d3d.launcher;

final class Workspace$2 implements Runnable {
    final Workspace workspace;
    final int finalNextPage;
    final int current;

    public Workspace$2(final Workspace workspace, final int finalNextPage, final int current) {
        this.workspace = workspace;
        this.finalNextPage = finalNextPage;
        this.current = current;
    }

    @Override
    public final void run() {
        this.workspace.snapToPage(new ResizeFrameOrPageEndRunnable(this, 11), this.finalNextPage);
    }
}
