/*
 * Holds one untyped fragment reference in a public mutable field.
 */
package unnamed;

public final class ExecuteCallback {
    public Object fragment;
}
