/*
 * Holds one untyped, mutable dialog reference, null until assigned.
 */
package unnamed;

public final class DialogHolder {
    public Object dialog;
}
