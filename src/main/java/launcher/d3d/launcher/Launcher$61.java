/*
 * When the set-default dialog's Go button is tapped, the dialog is dismissed and the
 * set-default-launcher flow starts. The static isClickSetDefaultDesktopButton flag is raised so
 * Launcher can tell the user chose to set it.
 */
package launcher.d3d.launcher;

import com.liblauncher.launcherguide.HomeReset;

import launcher.d3d.launcher.dialog.SetDefaultLauncherDialog;
import launcher.d3d.launcher.dialog.SetDefaultLauncherDialog$OnGoButtonOnclickListener;
import launcher.d3d.launcher.setting.SettingsActivity;

final class Launcher$61 implements SetDefaultLauncherDialog$OnGoButtonOnclickListener {
    final Launcher launcher;
    final SetDefaultLauncherDialog dialog;

    public Launcher$61(Launcher launcher, SetDefaultLauncherDialog dialog) {
        this.launcher = launcher;
        this.dialog = dialog;
    }

    @Override
    public final void onGoButtonClick() {
        dialog.dismiss();
        boolean sForceCheckIsDefaultLauncher = SettingsActivity.sForceCheckIsDefaultLauncher;
        HomeReset.setDefaultLauncher(launcher);
        Launcher.isClickSetDefaultDesktopButton = true;
    }
}
