package unnamed;

import android.app.Activity;
import android.widget.Toast;

import launcher.d3d.kidzone.AppListView;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.setting.SettingsActivity;

/**
 * A callback that works on its owner; kind says which role the owner plays.
 */
public final class ThemeHolder implements GameCallback, DialogCallback {
    public final Object owner;
    public final int kind;

    public ThemeHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Kinds 4 and 10: the owner is the game screen, which closes.
     */
    @Override
    public void stopGame() {
        ((Activity) this.owner).finish();
    }

    /**
     * Kind 1: the owner is the kid zone's app grid; after the pattern its add tile opens the
     * kid zone's settings.
     */
    @Override
    public void onPatternConfirmed() {
        SettingsActivity.startLauncherSetting(((AppListView) this.owner).context, Boolean.FALSE);
    }

    @Override
    public void showWrongPasswordToast() {
        LogHelper.makeText(((AppListView) this.owner).context, R.string.input_pwd_wrong, Toast.LENGTH_SHORT).show();
    }
}
