// Stands in for Compose UI's ColorFilter (minified Companion.a = tint(color, blendMode)).
package androidx.compose.ui.graphics;

public abstract class ColorFilter {

    public abstract android.graphics.ColorFilter asAndroidColorFilter();

    public static final class Companion {

        public static ColorFilter a(int blendMode, long color) {
            return new BlendModeColorFilter(color, blendMode);
        }
    }
}
