/*
 * getTargetSpace returns the CIE_LAB named color space on every call.
 */
package unnamed;

import android.graphics.ColorSpace;

public abstract class SpaceHelper {
    public static ColorSpace.Named getTargetSpace() {
        return ColorSpace.Named.CIE_LAB;
    }
}
