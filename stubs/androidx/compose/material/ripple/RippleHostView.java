// Stand-in (compile only) for Compose material's RippleHostView: declarations that unreached
// branches of unnamed.DispatchRunnable name.
package androidx.compose.material.ripple;

import android.graphics.drawable.Drawable;

public abstract class RippleHostView {
    public static int[] g;
    public Drawable a;
    public Runnable d;
}
