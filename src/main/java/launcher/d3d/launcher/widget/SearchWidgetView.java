package launcher.d3d.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The search bar widget of the home screen; its style is chosen in SearchStyleActivity.
 */
public class SearchWidgetView extends FrameLayout {
    public SearchWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
