/*
 * Single shared instance whose generate builds a Palette from a bitmap synchronously, blocking the
 * calling thread until the palette is ready.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

public final class PaletteGenerator {
    private static final PaletteGenerator INSTANCE = new PaletteGenerator();

    public static PaletteGenerator getInstance() {
        return INSTANCE;
    }

    public Palette generate(Bitmap bitmap) {
        return Palette.from(bitmap).generate();
    }
}
