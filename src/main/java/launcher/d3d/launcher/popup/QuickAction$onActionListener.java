package launcher.d3d.launcher.popup;

public interface QuickAction$onActionListener {
    void onActionClick(int actionId);
}
