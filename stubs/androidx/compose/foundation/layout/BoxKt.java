// Stands in for Compose foundation's BoxKt (minified e = maybeCachedBoxMeasurePolicy): the box's
// content is placed by its alignment.
package androidx.compose.foundation.layout;

import android.widget.LinearLayout;

import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxKt {

    public static MeasurePolicy e(BiasAlignment alignment, boolean propagateMinConstraints) {
        return layout -> {
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(alignment.gravity);
        };
    }
}
