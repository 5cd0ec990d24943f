/*
 * Immutable pair of doubles fixed at construction.
 */
package unnamed;

public final class ValuePair {
    public final double first;
    public final double second;

    public ValuePair(double first, double second) {
        this.first = first;
        this.second = second;
    }
}
