// Stands in for Compose foundation's FillElement (the fill-max-width modifier).
package androidx.compose.foundation.layout;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.Modifier;

public final class FillElement implements Modifier {

    @Override
    public void apply(View view) {
        view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
