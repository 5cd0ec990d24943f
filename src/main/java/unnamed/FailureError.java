/*
 * An Error subclass that carries only a message, passed straight to Error.
 */
package unnamed;

public final class FailureError
        extends Error {
    public FailureError(String string) {
        super(string);
    }
}
