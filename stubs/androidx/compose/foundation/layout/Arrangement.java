// Stands in for Compose foundation's Arrangement (minified statics a = Start, c = Top, e = Center),
// held as the Android gravity on the axis it arranges.
package androidx.compose.foundation.layout;

import android.view.Gravity;

public final class Arrangement {
    public static final Arrangement a = new Arrangement(Gravity.START);
    public static final Arrangement c = new Arrangement(Gravity.TOP);
    public static final Arrangement e = new Arrangement(Gravity.CENTER_HORIZONTAL);

    public final int gravity;

    private Arrangement(int gravity) {
        this.gravity = gravity;
    }
}
