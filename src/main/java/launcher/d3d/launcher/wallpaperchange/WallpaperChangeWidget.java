package launcher.d3d.launcher.wallpaperchange;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The home-screen widget that changes the wallpaper.
 */
public class WallpaperChangeWidget extends FrameLayout {
    public WallpaperChangeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
