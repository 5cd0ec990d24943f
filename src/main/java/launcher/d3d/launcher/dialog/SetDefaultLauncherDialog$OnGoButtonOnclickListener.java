package launcher.d3d.launcher.dialog;

public interface SetDefaultLauncherDialog$OnGoButtonOnclickListener {
    void onGoButtonClick();
}
