package unnamed;

/**
 * A switchable setting; its state says whether it can be changed.
 */
public final class TogglePreference {
    public final State state = new State();

    public State getState() {
        return state;
    }

    public static final class State {
        public boolean enabled;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
