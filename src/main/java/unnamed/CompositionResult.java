package unnamed;

/**
 * A parsed animation, or the error that stopped the parse.
 */
public final class CompositionResult {
    public final Object value;
    public final Throwable exception;

    public CompositionResult(Object value, Throwable exception) {
        this.value = value;
        this.exception = exception;
    }
}
