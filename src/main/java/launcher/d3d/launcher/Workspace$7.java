/*
 * Click handler that commits the current extra empty screen, adds a new one, and then shows the
 * screen stored under id -201 fully opaque with the add-page background.
 */
package launcher.d3d.launcher;

import android.view.View;

final class Workspace$7 implements View.OnClickListener {
    final Workspace workspace;

    public Workspace$7(final Workspace workspace) {
        this.workspace = workspace;
    }

    public final void onClick(final View view) {
        this.workspace.commitExtraEmptyScreen();
        this.workspace.addExtraEmptyScreen();
        // This relies on a screen keyed -201 existing right after addExtraEmptyScreen; without it,
        // get returns null and the next call throws.
        final CellLayout cellLayout = this.workspace.mWorkspaceScreens.get(-201L);
        cellLayout.setBackgroundAlpha(1.0f);
        cellLayout.setShortcutAndWidgetAlpha(1.0f);
        cellLayout.setCustomBackground(this.workspace.getResources().getDrawable(R.drawable.bg_add_celllayout));
    }
}
