/*
 * Places a CellLayout's items at pixel positions held in their CellLayout.LayoutParams. The cell
 * size is set through setCellDimensions; onMeasure hands it to each child's params via setup and
 * measures the child exactly to the params' width and height, and onLayout then places each child
 * at the params' x and y.
 */
package launcher.d3d.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the items of a CellLayout and places each on the cells its layout params name.
 */
public class ShortcutAndWidgetContainer extends ViewGroup {
    /**
     * Zero until setCellDimensions is called.
     */
    private int mCellWidth;
    private int mCellHeight;

    public ShortcutAndWidgetContainer(final Context context) {
        super(context);
    }

    public void setCellDimensions(final int cellWidth, final int cellHeight) {
        mCellWidth = cellWidth;
        mCellHeight = cellHeight;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            // setup is given the cell size before lp.width and lp.height are read here, and
            // onLayout later reads lp.x and lp.y as well, so measuring must come before layout.
            lp.setup(mCellWidth, mCellHeight);
            // Negative sizes are clamped to 0 so each exact spec stays valid.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, lp.width), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, lp.height), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            child.layout(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height);
        }
    }

    @Override
    protected boolean checkLayoutParams(final ViewGroup.LayoutParams p) {
        // Other params are replaced through generateLayoutParams.
        return p instanceof CellLayout.LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(final ViewGroup.LayoutParams p) {
        return new CellLayout.LayoutParams(p);
    }
}
