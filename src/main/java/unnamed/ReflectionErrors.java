package unnamed;

/**
 * Thrown when two subscriber methods for one event type cannot be told apart.
 */
public final class ReflectionErrors {
    public static void fail() {
        throw new IllegalStateException();
    }
}
