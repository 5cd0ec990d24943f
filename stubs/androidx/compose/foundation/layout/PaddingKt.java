// Stands in for Compose foundation's PaddingKt (minified f = padding(all), g = padding(horizontal,
// vertical)), padding in dp.
package androidx.compose.foundation.layout;

import android.view.View;

import androidx.compose.ui.Modifier;

public final class PaddingKt {

    static int px(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    public static Modifier f(Modifier modifier, float all) {
        return g(modifier, all, all);
    }

    public static Modifier g(Modifier modifier, float horizontal, float vertical) {
        return modifier.G0(view -> view.setPadding(px(view, horizontal), px(view, vertical), px(view, horizontal), px(view, vertical)));
    }
}
