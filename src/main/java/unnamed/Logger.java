package unnamed;

import android.graphics.ColorSpace;

public abstract class Logger {
    public static ColorSpace.Named getSourceSpace() {
        return ColorSpace.Named.SRGB;
    }
}
