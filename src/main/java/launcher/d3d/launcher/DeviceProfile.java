package launcher.d3d.launcher;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes of the home screen for one orientation, in pixels.
 */
public class DeviceProfile {
    public final InvariantDeviceProfile inv;
    public final boolean isLandscape;
    public float iconSizeScale = 1.0f;
    public final int iconSizePx;
    public final int iconTextSizePx;
    public final int iconDrawablePaddingPx;
    public final int hotseatBarHeightPx;
    public final int pageIndicatorHeightPx;

    public DeviceProfile(final Context context, final InvariantDeviceProfile inv, final boolean isLandscape) {
        this.inv = inv;
        this.isLandscape = isLandscape;
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        iconSizePx = Utilities.pxFromDp(inv.iconSize * iconSizeScale, dm);
        iconTextSizePx = Utilities.pxFromSp(inv.iconTextSize, dm);
        allAppsIconTextSizePx = iconTextSizePx;
        iconDrawablePaddingPx = Utilities.pxFromDp(4, dm);
        hotseatBarHeightPx = iconSizePx + Utilities.pxFromDp(24, dm);
        pageIndicatorHeightPx = Utilities.pxFromDp(24, dm);
        final android.graphics.Paint textPaint = new android.graphics.Paint();
        textPaint.setTextSize(iconTextSizePx);
        final android.graphics.Paint.FontMetrics fm = textPaint.getFontMetrics();
        cellHeightPx = iconSizePx + iconDrawablePaddingPx + (int) Math.ceil(fm.bottom - fm.top);
        edgeMarginPx = context.getResources().getDimensionPixelSize(R.dimen.dynamic_grid_edge_margin);
    }

    /** Label size in the apps view, px; the apps view shows its labels at the workspace size. */
    public final int allAppsIconTextSizePx;

    /** Height of an icon with its label; margin at the screen's edges. */
    public final int cellHeightPx;
    public final int edgeMarginPx;
}
