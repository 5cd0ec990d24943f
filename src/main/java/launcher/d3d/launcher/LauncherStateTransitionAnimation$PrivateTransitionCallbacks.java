package launcher.d3d.launcher;

/**
 * Told when a change between the workspace and the apps view has finished.
 */
public interface LauncherStateTransitionAnimation$PrivateTransitionCallbacks {
    void onTransitionComplete();
}
