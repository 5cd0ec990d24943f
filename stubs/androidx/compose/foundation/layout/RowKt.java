// Stands in for Compose foundation's RowKt (minified a = rowMeasurePolicy).
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.BiasAlignment;

public final class RowKt {

    public static RowMeasurePolicy a(Arrangement arrangement, BiasAlignment.Vertical alignment, Composer composer, int changed) {
        return new RowMeasurePolicy(arrangement.gravity | alignment.gravity);
    }
}
