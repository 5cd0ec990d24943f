// Stands in for Compose foundation's RowMeasurePolicy: a horizontal linear layout.
package androidx.compose.foundation.layout;

import android.widget.LinearLayout;

import androidx.compose.ui.layout.MeasurePolicy;

public final class RowMeasurePolicy implements MeasurePolicy {
    private final int gravity;

    public RowMeasurePolicy(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void apply(LinearLayout layout) {
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(gravity);
    }
}
