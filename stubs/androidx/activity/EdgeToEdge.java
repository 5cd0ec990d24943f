// Stands in for androidx.activity.EdgeToEdge (activity 1.8+), which the activity version that links
// here (1.2.4) lacks: it lays the window out behind transparent system bars, as the library does.
package androidx.activity;

import android.graphics.Color;
import android.view.Window;

public final class EdgeToEdge {

    public static void enable(ComponentActivity activity) {
        Window window = activity.getWindow();
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
