// Stand-in (compile only) for the protected FragmentTransitionImpl.getBoundsOnScreen of the fragment
// library, which unreached branches of DispatchRunnable4 call statically: the view's bounds on screen.
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public final class FragmentTransitionAccess {

    public static void getBoundsOnScreen(Rect rect, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
