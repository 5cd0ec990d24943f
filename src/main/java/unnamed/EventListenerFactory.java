package unnamed;

/**
 * Failure of a when-expression that matched none of its branches.
 */
public final class EventListenerFactory {

    public static void noWhenBranchMatched() {
        throw new IllegalStateException("No when branch matched");
    }
}
