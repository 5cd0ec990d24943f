/*
 * Implements the go-button click callback of the default-launcher dialog with a single handler.
 */
package launcher.d3d.launcher.widget.custom;

import launcher.d3d.launcher.dialog.SetDefaultLauncherDialog$OnGoButtonOnclickListener;

class GoButtonListener implements SetDefaultLauncherDialog$OnGoButtonOnclickListener {
    
    @Override
    public void onGoButtonClick() {
        throw null;
    }
}
