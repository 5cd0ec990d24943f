package launcher.d3d.H5game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for H5 games whose content stays pinned at the top-left. Scroll requests are reset to
 * the origin and over-scroll is never applied.
 */
public class H5GameWebView extends WebView {
    public H5GameWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public H5GameWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void onScrollChanged(int i, int i2, int i3, int i4) {
        super.onScrollChanged(i, i2, i3, i4);
        if (getHeight() > 0) {
            getHeight();
        }
        if (getHeight() > 0) {
            getHeight();
        }
    }

    @Override
    public final boolean overScrollBy(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, boolean z) {
        // Returning false means the over-scroll is never treated as clamped.
        return false;
    }

    @Override
    public final void scrollTo(int i, int i2) {
        // Every requested position is replaced by 0,0, so neither code nor touch can move the
        // page.
        super.scrollTo(0, 0);
    }
}
