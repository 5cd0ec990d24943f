// Stands in for Compose UI's MeasurePolicy: here it sets how the node's linear layout places its
// children.
package androidx.compose.ui.layout;

import android.widget.LinearLayout;

public interface MeasurePolicy {
    void apply(LinearLayout layout);
}
