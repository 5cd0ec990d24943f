// Stands in for Compose UI's Alignment (minified Companion statics: d = CenterStart,
// k = CenterVertically, n = CenterHorizontally).
package androidx.compose.ui;

import android.view.Gravity;

public interface Alignment {

    final class Companion {
        public static final BiasAlignment d = new BiasAlignment(Gravity.START | Gravity.CENTER_VERTICAL);
        public static final BiasAlignment.Vertical k = new BiasAlignment.Vertical(Gravity.CENTER_VERTICAL);
        public static final BiasAlignment.Horizontal n = new BiasAlignment.Horizontal(Gravity.CENTER_HORIZONTAL);
    }
}
