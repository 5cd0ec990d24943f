package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.palette.graphics.Palette;

/**
 * Colours taken from an icon.
 */
public final class IconColorHelper {

    /**
     * The icon's dominant colour, or 0xff123456 when the palette finds none.
     */
    public static int dominantColor(Bitmap icon) {
        return Palette.from(icon).generate().getDominantColor(0xff123456);
    }

    /**
     * The average colour of the icon's opaque pixels.
     */
    public static int fallbackColor(Bitmap icon) {
        long red = 0, green = 0, blue = 0, count = 0;
        for (int x = 0; x < icon.getWidth(); x++) {
            for (int y = 0; y < icon.getHeight(); y++) {
                int pixel = icon.getPixel(x, y);
                if (Color.alpha(pixel) > 200) {
                    red += Color.red(pixel);
                    green += Color.green(pixel);
                    blue += Color.blue(pixel);
                    count++;
                }
            }
        }
        return count == 0 ? Color.GRAY : Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count));
    }
}
