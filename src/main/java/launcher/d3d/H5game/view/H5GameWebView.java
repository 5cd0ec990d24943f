/*
 * A WebView whose content stays pinned at the origin: scrollTo always scrolls to (0, 0) whatever
 * coordinates it is given, and overScrollBy reports no overscroll without running WebView's own
 * overscroll logic. onScrollChanged only forwards to the superclass.
 */
package launcher.d3d.H5game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class H5GameWebView extends WebView {
    public H5GameWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public H5GameWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return false;
    }

    @Override
    public final void scrollTo(int x, int y) {
        super.scrollTo(0, 0);
    }
}
