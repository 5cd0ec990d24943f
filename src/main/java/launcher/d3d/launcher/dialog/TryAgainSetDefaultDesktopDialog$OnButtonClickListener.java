package launcher.d3d.launcher.dialog;

public interface TryAgainSetDefaultDesktopDialog$OnButtonClickListener {
    void onButtonClick();
}
