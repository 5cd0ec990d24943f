package launcher.d3d.launcher.slidingmenu.lib;

import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.slidingmenu.custom.H5GameSideContainerView;
import launcher.d3d.launcher.slidingmenu.custom.SidebarBatteryAndStorage;

/**
 * The sidebar's cards, one below the other: battery and storage, then the games page.
 */
public class SidebarLayoutCustom extends ScrollView {
    public final SidebarBatteryAndStorage batteryAndStorage;
    public final H5GameSideContainerView gameContainer;

    public SidebarLayoutCustom(FragmentActivity activity, AttributeSet attrs) {
        super(activity, attrs);
        LinearLayout cards = new LinearLayout(activity);
        cards.setOrientation(LinearLayout.VERTICAL);
        batteryAndStorage = new SidebarBatteryAndStorage(activity);
        cards.addView(batteryAndStorage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        gameContainer = (H5GameSideContainerView) LayoutInflater.from(activity).inflate(R.layout.sidebar_h5game_card, cards, false);
        cards.addView(gameContainer);
        addView(cards);
    }

    public void onSlidMenuOpened() {
        batteryAndStorage.updateData();
    }

    public void onDestroy() {
        gameContainer.getGameWebView().destroy();
    }

    // A task this class once posted; what it did is known from no caller, and nothing posts it.
    public static void runPostedTask(SidebarLayoutCustom layout) {
        throw new UnsupportedOperationException();
    }
}
