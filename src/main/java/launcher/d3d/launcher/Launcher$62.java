/*
 * The class serves two roles, chosen by what is passed in. As an item operator it wraps another
 * operator and stores the first matching view into a one-element View array. As the try-again
 * dialog listener it dismisses the dialog, starts the set-default-launcher flow and raises
 * isClickSetDefaultDesktopButton.
 */
package launcher.d3d.launcher;

import android.view.View;

import com.liblauncher.launcherguide.HomeReset;

import launcher.d3d.launcher.dialog.TryAgainSetDefaultDesktopDialog;
import launcher.d3d.launcher.dialog.TryAgainSetDefaultDesktopDialog$OnButtonClickListener;
import launcher.d3d.launcher.setting.SettingsActivity;

final class Launcher$62 implements TryAgainSetDefaultDesktopDialog$OnButtonClickListener, Workspace$ItemOperator {
    final Object dialog;
    final Object context;

    public Launcher$62(Object dialog, Object context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public boolean evaluate(final View view, final ItemInfo itemInfo) {
        // Here dialog must be a Workspace$ItemOperator and context a View array of length at least
        // one, or the casts throw.
        if (((Workspace$ItemOperator) dialog).evaluate(view, itemInfo)) {
            ((View[]) context)[0] = view;
            return true;
        }
        return false;
    }

    @Override
    public void onButtonClick() {
        ((TryAgainSetDefaultDesktopDialog) dialog).dismiss();
        // This path needs dialog to be the try-again dialog and context a Launcher.
        final Launcher launcher = (Launcher) context;
        boolean sForceCheckIsDefaultLauncher = SettingsActivity.sForceCheckIsDefaultLauncher;
        HomeReset.setDefaultLauncher(launcher);
        Launcher.isClickSetDefaultDesktopButton = true;
    }
}
