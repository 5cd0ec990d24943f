// Stands in for Compose foundation's SizeKt (minified a = fillMaxWidth, o = width, g and k = size),
// sizes in dp.
package androidx.compose.foundation.layout;

import android.view.ViewGroup;

import androidx.compose.ui.Modifier;

public final class SizeKt {
    public static final FillElement a = new FillElement();

    public static Modifier o(Modifier modifier, float width) {
        return modifier.G0(view -> view.getLayoutParams().width = PaddingKt.px(view, width));
    }

    public static Modifier g(Modifier modifier, float size) {
        return modifier.G0(view -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = PaddingKt.px(view, size);
            params.height = params.width;
        });
    }

    public static Modifier k(Modifier modifier, float size) {
        return g(modifier, size);
    }
}
