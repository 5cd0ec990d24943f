package launcher.d3d.launcher.blur;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A full-screen view over the launcher root that shows a blurred picture as its background.
 */
public class LauncherRootBlurView extends View {
    public LauncherRootBlurView(Context context) {
        super(context);
    }

    public LauncherRootBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
