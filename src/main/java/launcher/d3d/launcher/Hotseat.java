/*
 * Sets up the dock's one-row cell layout and its background once inflation finishes; getLayout
 * returns null before that.
 */
package launcher.d3d.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import launcher.d3d.launcher.setting.dock.DockShapeDrawable;

/**
 * The dock: one row of icons under the workspace pages.
 */
public class Hotseat extends FrameLayout {
    private CellLayout mContent;

    public Hotseat(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = (CellLayout) findViewById(R.id.layout);
        // The width is the icon count from the device profile, and the height is a single row.
        mContent.setGridSize(LauncherAppState.getIDP(getContext()).numHotseatIcons, 1);
        mContent.setIsHotseat(true);
        // the dock background the dock settings store (shape, colour and alpha)
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final int defColor = getResources().getColor(R.color.hotseat_bg);
        // Shape, colour and alpha come from the default prefs. When they are unset, shape 2 is
        // used, along with the hotseat_bg colour and that colour's own alpha.
        setBackground(new DockShapeDrawable(getContext(), prefs.getInt("ui_dock_background_shape", 2),
                prefs.getInt("ui_dock_background_color", defColor),
                prefs.getInt("ui_dock_background_alpha", Color.alpha(defColor)), true));
    }

    public CellLayout getLayout() {
        return mContent;
    }
}
