// Stands in for Compose UI's BlendModeColorFilter; Compose's blend modes are numbered as Android's.
package androidx.compose.ui.graphics;

import android.graphics.BlendMode;

public final class BlendModeColorFilter extends ColorFilter {
    private final long color;
    private final int blendMode;

    public BlendModeColorFilter(long color, int blendMode) {
        this.color = color;
        this.blendMode = blendMode;
    }

    @Override
    public android.graphics.ColorFilter asAndroidColorFilter() {
        return new android.graphics.BlendModeColorFilter(Color.toArgb(color), BlendMode.values()[blendMode]);
    }
}
