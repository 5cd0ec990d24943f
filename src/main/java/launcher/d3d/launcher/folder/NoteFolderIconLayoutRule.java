/*
 * Lays out up to nine folder preview items as a 3x3 grid inside the folder icon, each item scaled
 * so that three fit across 80% of the scaled icon size. init must run before any layout call: it
 * stores the available space and the intrinsic icon size, and takes mScaleIconSize and
 * mBaselineIconScale from the launcher's device profile. computePreviewItemDrawingParams then
 * places each item from those stored values. Items at index 9 or above all land on one centered
 * spot, and every item gets overlay alpha 0.
 */
package launcher.d3d.launcher.folder;

import android.content.Context;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.graphics.IconNormalizer;
import launcher.d3d.launcher.slidingmenu.BaseActivity;

public final class NoteFolderIconLayoutRule implements FolderIcon.PreviewLayoutRule {
    private float mAvailableSpace;
    private float mBaselineIconScale;
    private float mIconSize;
    private boolean mIsRtl;
    private float mRadius;
    private float mScaleIconSize;

    final float ITEM_RADIUS_SCALE_FACTOR = 1.0f;

    Context mContext;

    public NoteFolderIconLayoutRule(Context context) {
        mContext = context;
    }

    @Override
    public boolean clipToBackground() {
        return false;
    }

    @Override
    public PreviewItemDrawingParams computePreviewItemDrawingParams(int index, int totalNum, PreviewItemDrawingParams previewItemDrawingParams) {

        // Three items must span 80% of the scaled icon. For example, with mIconSize 48 and
        // mScaleIconSize 48, availableSize is 38.4 and scaleForIcon is 38.4 / 144 ≈ 0.267.
        float availableSize = mScaleIconSize * 0.8f;
        float scaleForIcon = availableSize / (mIconSize * 3) * 1.0f;

        // itemSize is the on-screen width of one scaled item, 12.8 in the example above.
        float itemSize = mScaleIconSize * scaleForIcon;
        // Half the margin between the available space and the scaled icon, damped by the baseline
        // scale and 0.8. For example, space 64, scaled icon 48 and baseline 1 give (16 / 2) * 0.8
        // = 6.4.
        float itemDiff = (float) (mAvailableSpace - mScaleIconSize) / 2 * mBaselineIconScale * 0.8f;
        float tx, ty;
        if (index >= 9) {
            // Items beyond the 3x3 grid are stacked in the center
            tx = ty = mAvailableSpace / 2f - mIconSize * scaleForIcon / 2;
        } else {
            // Row-major placement: index 5 gives row 1, column 2.
            int row = (int) (index / 3);
            int column = (int) (index % 3);

            // The leftover width is split into five gap units: 1.5 before the first item, 1
            // between each pair and 1.5 after the last. In the example this is (48 - 38.4) / 5 =
            // 1.92.
            float availableItemSpace = (mScaleIconSize - itemSize * 3) / 5;
            // Column 2 in the example: 6.4 + 2 * (12.8 + 1.92) + 2.88 = 38.72.
            tx = itemDiff + column * (itemSize + availableItemSpace) + availableItemSpace * 1.5f;
            ty = row * (itemSize + availableItemSpace) + itemDiff + availableItemSpace * 1.5f;

        }
        // Reuses the caller's params object when one is given, so a new object is only allocated
        // on a null argument.
        if (previewItemDrawingParams == null) {
            previewItemDrawingParams = new PreviewItemDrawingParams(tx, ty, scaleForIcon, 0);
        } else {
            previewItemDrawingParams.update(tx, ty, scaleForIcon);
            previewItemDrawingParams.overlayAlpha = 0;
        }
        return previewItemDrawingParams;
    }

    @Override
    public int getEnterIndex() {
        return 0;
    }

    @Override
    public int getExitIndex() {
        return 0;
    }

    @Override
    public float getIconSize() {
        return mIconSize;
    }

    @Override
    public boolean hasEnterExitIndices() {
        return false;
    }

    @Override
    public void init(int availableSpace, float intrinsicIconSize, boolean rightToLeft) {
        mAvailableSpace = availableSpace;
        mRadius = availableSpace * ITEM_RADIUS_SCALE_FACTOR / 2;

        mIconSize = intrinsicIconSize;
        // If no launcher is found, the two scale fields keep their earlier values, which are 0
        // before the first successful init.
        BaseActivity launcher = Launcher.getLauncher(mContext);
        if (launcher != null) {
            // Fall back to a ratio of 1 when the normalizer ratio is not yet known
            mScaleIconSize = launcher.mDeviceProfile.iconSizeScale
                    * (IconNormalizer.S_ICON_RATIO > 0.0f ? IconNormalizer.S_ICON_RATIO : 1.0f) * mIconSize;
            mBaselineIconScale = launcher.mDeviceProfile.iconSizeScale;
        }
        mIsRtl = rightToLeft;
    }

    @Override
    public int maxNumItems() {
        // Matches the 3x3 grid that computePreviewItemDrawingParams fills.
        return 9;
    }

    @Override
    public float scaleForItem(int index, int totalNum) {

        // Unlike the layout, this scales 80% of the full available space over three icon widths
        // and ignores index and totalNum. For example, 64 * 0.8 / 144 ≈ 0.356.
        float availableSpace = mAvailableSpace * 0.8f;
        float size = availableSpace / (mIconSize * 3) * 1.0f;

        return size;
    }
}
