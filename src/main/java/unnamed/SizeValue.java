/*
 * A singleton size value whose width and height are both the default dimension; equality, hash
 * code and text form all derive from that fixed pair.
 */
package unnamed;

public final class SizeValue {
    public static final SizeValue INSTANCE = new SizeValue();

    @Override
    public final boolean equals(Object obj) {
        // Any other SizeValue instance compares equal, since both sides hold the same default
        // dimension.
        if (this != obj) {
            if (obj instanceof SizeValue) {
                DefaultDimension dimension = DefaultDimension.INSTANCE;
                if (dimension.equals(dimension) && dimension.equals(dimension)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash, so equal instances always hash alike.
        return 1720289440;
    }

    @Override
    public final String toString() {
        DefaultDimension dimension = DefaultDimension.INSTANCE;
        return "Size(width=" + dimension + ", height=" + dimension + ")";
    }
}
