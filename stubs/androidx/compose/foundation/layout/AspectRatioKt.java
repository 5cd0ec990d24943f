// Stands in for Compose foundation's AspectRatioKt (minified a = aspectRatio(1f)). A grid cell here
// takes its width from the grid's columns and its height from its content, so the modifier adds
// nothing to the view.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class AspectRatioKt {

    public static Modifier a(Modifier modifier) {
        return modifier;
    }
}
