package unnamed;

/**
 * The game listener of a game screen that keeps nothing of its own to stop.
 */
public final class IndexedListener implements GameCallback {
    public final int index;

    public IndexedListener(int index) {
        this.index = index;
    }

    @Override
    public void stopGame() {
    }
}
