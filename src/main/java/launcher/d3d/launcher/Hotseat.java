package launcher.d3d.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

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
        mContent.setGridSize(LauncherAppState.getIDP(getContext()).numHotseatIcons, 1);
        mContent.setIsHotseat(true);
    }

    public CellLayout getLayout() {
        return mContent;
    }
}
