/*
 * Inflates the ad result layout into this vertical layout as soon as either constructor runs, then
 * keeps a handle to the top frame so other code can place content in it. Of the views looked up
 * after inflation, only the top frame is stored in a field.
 */
package launcher.d3d.launcher.wallpaperchange.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import launcher.d3d.launcher.R;

public class WallpaperAdResultPage extends LinearLayout {
    /**
     * Public so callers can add content to the top frame. It is set during construction by
     * addAdContainer, so it is ready once the view exists.
     */
    public FrameLayout mTopLayout;

    public WallpaperAdResultPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        addAdContainer();
    }

    public WallpaperAdResultPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addAdContainer();
    }

    public final void addAdContainer() {
        // inflate ad container
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as root and attachToRoot true, the layout's views become children of this view
        // and the call returns this view, so the lookups below search the inflated tree.
        View view = inflater.inflate(R.layout.include_ad_result_page, this, true);
        ScrollView adResultPageScrollView = (ScrollView) view
                .findViewById(R.id.ad_result_page_scrollView);
        mTopLayout = (FrameLayout) view
                .findViewById(R.id.ad_result_page_top_layout);
        LinearLayout containerLayout = (LinearLayout) view
                .findViewById(R.id.ad_result_page_container_layout);
    }

}
