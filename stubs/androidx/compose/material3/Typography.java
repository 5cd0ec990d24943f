// Stands in for Material 3's Typography (minified i = titleMedium).
package androidx.compose.material3;

import androidx.compose.ui.text.TextStyle;

public final class Typography {
    public final TextStyle i;

    public Typography(TextStyle titleMedium) {
        this.i = titleMedium;
    }
}
