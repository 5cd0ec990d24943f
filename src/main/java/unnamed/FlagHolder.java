/*
 * Mutable box around one boolean, shareable as a single reference.
 */
package unnamed;

public final class FlagHolder {
    public boolean flag;
}
