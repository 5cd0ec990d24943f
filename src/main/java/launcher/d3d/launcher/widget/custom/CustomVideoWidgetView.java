package launcher.d3d.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The home-screen widget that plays a video the user picked.
 */
public class CustomVideoWidgetView extends FrameLayout {
    public CustomVideoWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
