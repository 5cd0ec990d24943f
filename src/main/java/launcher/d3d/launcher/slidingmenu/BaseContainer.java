package launcher.d3d.launcher.slidingmenu;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A card of the sidebar list, told when the sidebar opens, closes or goes away.
 */
public abstract class BaseContainer extends FrameLayout {

    public BaseContainer(Context context) {
        super(context);
    }

    public abstract void onDestroy();

    public abstract void onSlidMenuOpened();

    public abstract void onSlidMenuClosed();
}
