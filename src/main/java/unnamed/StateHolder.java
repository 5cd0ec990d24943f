package unnamed;

public final class StateHolder {
    public Object appliedState;
    public Object pendingState;
}
