package unnamed;

/**
 * Holds an action that may not be set yet.
 */
public final class ActionRef {
    public Object value;
}
