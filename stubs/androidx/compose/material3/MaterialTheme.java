// Stands in for Material 3's MaterialTheme (minified a = colorScheme, b = typography), with the
// library's baseline light colours and title size.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

public final class MaterialTheme {
    private static final ColorScheme colorScheme = new ColorScheme(0xFF1C1B1F00000000L, 0xFFFFFBFE00000000L, 0xFF49454F00000000L);
    private static final Typography typography = new Typography(new TextStyle(TextUnitKt.b(16)));

    public static ColorScheme a(Composer composer) {
        return colorScheme;
    }

    public static Typography b(Composer composer) {
        return typography;
    }
}
