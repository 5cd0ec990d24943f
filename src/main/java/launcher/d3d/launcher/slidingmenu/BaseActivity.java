/*
 * An activity whose content view sits inside a SlidingMenu, with the sidebar behind it. The menu
 * is created in onCreate. setContentView then nests the given view in it, so subclasses must call
 * super.onCreate before setting content. The Back key closes an open sidebar before it closes the
 * activity.
 */
package launcher.d3d.launcher.slidingmenu;

import android.os.Bundle;
import android.view.View;

import launcher.d3d.launcher.DeviceProfile;
import launcher.d3d.launcher.slidingmenu.lib.SlidingMenu;

/**
 * An activity whose content sits over a sliding sidebar.
 */
public class BaseActivity extends launcher.d3d.launcher.BaseActivity {
    public DeviceProfile mDeviceProfile;
    private SlidingMenu mSlidingMenu;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSlidingMenu = new SlidingMenu(this);
    }

    @Override
    public void setContentView(final View view) {
        // The view becomes the menu's content, and the menu itself becomes the activity's root.
        mSlidingMenu.setContent(view);
        super.setContentView(mSlidingMenu);
    }

    /** The view of the sidebar. */
    public void setBehindContentView(final View view) {
        mSlidingMenu.setMenu(view);
    }

    public SlidingMenu getSlidingMenu() {
        return mSlidingMenu;
    }

    @Override
    public void onBackPressed() {
        // If the sidebar is open, Back only slides it shut.
        if (mSlidingMenu.isMenuShowing()) {
            mSlidingMenu.showContent(true);
            return;
        }
        super.onBackPressed();
    }
}
