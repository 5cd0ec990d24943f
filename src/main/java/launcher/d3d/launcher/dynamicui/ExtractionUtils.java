package launcher.d3d.launcher.dynamicui;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

/**
 * Tells from a wallpaper palette whether white or black text would be hard to read on it.
 */
public final class ExtractionUtils {
    /** Most of the wallpaper is too light for white text. */
    public static boolean isSuperLight(Palette palette) {
        return !mostlyReadable(Color.WHITE, palette);
    }

    /** Most of the wallpaper is too dark for black text. */
    public static boolean isSuperDark(Palette palette) {
        return !mostlyReadable(Color.BLACK, palette);
    }

    private static boolean mostlyReadable(int textColor, Palette palette) {
        int readable = 0;
        int unreadable = 0;
        for (Palette.Swatch swatch : palette.getSwatches()) {
            if (ColorUtils.calculateContrast(textColor, ColorUtils.setAlphaComponent(swatch.getRgb(), 255)) >= 2f) {
                readable += swatch.getPopulation();
            } else {
                unreadable += swatch.getPopulation();
            }
        }
        return readable > unreadable;
    }
}
