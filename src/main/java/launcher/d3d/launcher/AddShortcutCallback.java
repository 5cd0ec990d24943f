package launcher.d3d.launcher;

/**
 * Main-thread step of adding a picked app: puts the filled shortcut in the cell that was picked,
 * or in the first free cell when that one is taken.
 */
final class AddShortcutCallback implements Runnable {
    final Launcher$58 receiver;
    final ShortcutInfo info;

    AddShortcutCallback(final Launcher$58 receiver, final ShortcutInfo info) {
        this.receiver = receiver;
        this.info = info;
    }

    @Override
    public void run() {
        if (info.intent == null) {
            return;
        }
        final Launcher launcher = (Launcher) receiver.host;
        final CellLayout layout = launcher.mWorkspace.getScreenWithId(FunctionSelectActivity.mScreenId);
        if (layout != null && !layout.isOccupied(FunctionSelectActivity.mCellX, FunctionSelectActivity.mCellY)) {
            launcher.addItemToScreen(info, FunctionSelectActivity.mScreenId, FunctionSelectActivity.mCellX, FunctionSelectActivity.mCellY);
        } else {
            launcher.addItemToWorkspace(info);
        }
    }
}
