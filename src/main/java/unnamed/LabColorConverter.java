/*
 * Converts packed RGB colors to Lab and back, and measures the distance between Lab values. When
 * WidgetPrefsKt.supportsColorSpace() is true it uses a pair of ColorSpace connectors built in the
 * constructor; otherwise it uses ColorUtils. The connectors are null in the fallback case, so each
 * method repeats the same check before using them.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.ColorSpace;

import androidx.core.graphics.ColorUtils;

public final class LabColorConverter {
    public final ColorSpace.Connector forwardConnector;
    public final ColorSpace.Connector reverseConnector;

    public LabColorConverter() {
        if (WidgetPrefsKt.supportsColorSpace()) {
            ColorSpace srcColorSpace = ColorSpace.get(Logger.getSourceSpace());
            ColorSpace dstColorSpace = ColorSpace.get(SpaceHelper.getTargetSpace());
            forwardConnector = ColorSpace.connect(srcColorSpace, dstColorSpace);
            reverseConnector = ColorSpace.connect(dstColorSpace, srcColorSpace);
        } else {
            forwardConnector = null;
            reverseConnector = null;
        }
    }

    /**
     * Returns the squared Euclidean distance, leaving out the square root for cheaper comparisons.
     * For example, (50,0,0) and (53,4,0) give 9+16=25.
     */
    public final float distanceSquared(float[] color1, float[] color2) {
        double dx = color1[0] - color2[0];
        double dy = color1[1] - color2[1];
        double dz = color1[2] - color2[2];
        return (float)(dx * dx + dy * dy + dz * dz);
    }

    public final float[] rgbToLab(int color) {
        float[] lab;
        if (WidgetPrefsKt.supportsColorSpace()) {
            // The connector takes components scaled to 0..1, and the alpha channel is ignored on
            // both paths.
            lab = forwardConnector.transform(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f);
        } else {
            final double[] labDouble = new double[3];
            ColorUtils.RGBToLAB(Color.red(color), Color.green(color), Color.blue(color), labDouble);

            lab = new float[3];
            for (int i = 0; i < labDouble.length; i ++) {
                lab[i] = (float)labDouble[i];
            }
        }

        return lab;
    }

    public final int labToRgb(float[] lab) {
        if (WidgetPrefsKt.supportsColorSpace()) {
            // The reverse connector maps Lab back to 0..1 floats, which Color.rgb packs into an
            // opaque int.
            float[] rgb = reverseConnector.transform(lab[0], lab[1], lab[2]);
            return Color.rgb(rgb[0], rgb[1], rgb[2]);
        } else {
            return ColorUtils.LABToColor(lab[0], lab[1], lab[2]);
        }
    }
}
