// Stands in for Compose UI's Painter: here a drawable to show.
package androidx.compose.ui.graphics.painter;

import android.graphics.drawable.Drawable;

public final class Painter {
    public final Drawable drawable;

    public Painter(Drawable drawable) {
        this.drawable = drawable;
    }
}
