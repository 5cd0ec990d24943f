package unnamed;

/**
 * Sets the design item's enabled state on its view.
 */
public final class FlagUpdateRunnable implements Runnable {
    public final ComponentAdapter adapter;
    public final boolean enabled;

    public FlagUpdateRunnable(ComponentAdapter adapter, boolean enabled) {
        this.adapter = adapter;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        ((DesignAdapter) this.adapter.target).itemView.setEnabled(this.enabled);
    }
}
