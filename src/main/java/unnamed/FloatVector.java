/*
 * A fixed-length float array with a version counter that each setter bumps, so readers can spot a
 * change by comparing the counter. equals compares the length and every element. toString joins
 * the elements with commas.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class FloatVector {
    /**
     * The length is fixed at construction; setXY needs at least 2 elements and setXYZ at least 3,
     * or they throw ArrayIndexOutOfBoundsException.
     */
    public final float[] values;
    public final AtomicInteger version = new AtomicInteger(0);

    public FloatVector(int i) {
        this.values = new float[i];
    }

    public FloatVector(float... values) {
        // The varargs array is stored as is, so later writes through the caller's array change
        // this vector without bumping version.
        this.values = values;
        version.addAndGet(1);
    }

    public final void setXY(float x, float y) {
        values[0] = x;
        values[1] = y;
        version.addAndGet(1);
    }

    public final void setXYZ(float x, float y, float z) {
        values[0] = x;
        values[1] = y;
        values[2] = z;
        version.addAndGet(1);
    }

    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof FloatVector)) {
            return false;
        }
        float[] fArr = ((FloatVector) obj).values;
        if (fArr.length != this.values.length) {
            return false;
        }
        for (int i = 0; i < fArr.length; i++) {
            // Float != treats NaN as never equal and 0.0 as equal to -0.0, so two vectors holding
            // NaN compare unequal.
            if (fArr[i] != this.values[i]) {
                return false;
            }
        }
        return true;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        float[] fArr = this.values;
        int length = fArr.length;
        for (int i = 0; i < length; i++) {
            // Each element gets %f plus a trailing comma: {1, 2.5} builds "1.000000,2.500000,"
            // before trimming.
            sb.append(String.format("%f,", new Object[]{Float.valueOf(fArr[i])}));
        }
        // Drops the final comma; an empty vector yields an empty string.
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }
}
