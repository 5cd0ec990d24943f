// Stands in for Compose foundation's ColumnMeasurePolicy: a vertical linear layout.
package androidx.compose.foundation.layout;

import android.widget.LinearLayout;

import androidx.compose.ui.layout.MeasurePolicy;

/**
 * It configures a LinearLayout here, unlike Compose, which measures and places the children
 * itself.
 */
public final class ColumnMeasurePolicy implements MeasurePolicy {
    private final int gravity;

    public ColumnMeasurePolicy(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void apply(LinearLayout layout) {
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(gravity);
    }
}
