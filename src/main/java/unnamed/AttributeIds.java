/*
 * Holds two fixed arrays of integer attribute ids, split into primary and secondary.
 */
package unnamed;

public abstract class AttributeIds {
    public static final int[] primaryIds = new int[]{2130969450, 2130969710, 2130970031};
    public static final int[] secondaryIds = new int[]{2130969438, 2130969439};
}
