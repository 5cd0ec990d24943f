// Stands in for Compose foundation's ColumnKt (minified a = columnMeasurePolicy).
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.BiasAlignment;

public final class ColumnKt {

    public static ColumnMeasurePolicy a(Arrangement arrangement, BiasAlignment.Horizontal alignment, Composer composer, int changed) {
        return new ColumnMeasurePolicy(arrangement.gravity | alignment.gravity);
    }
}
