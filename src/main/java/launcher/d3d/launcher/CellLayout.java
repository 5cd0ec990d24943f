/*
 * Models one grid page as a count of columns and rows, a measured cell size and an occupancy
 * table, with the item views held in one ShortcutAndWidgetContainer child. Items enter through
 * addViewToCellLayout, which checks bounds and can mark their cells, and leave through removeView,
 * which clears them. Besides markCellsForView, only setGridSize and removeAllItems write the
 * table, and both reset it. onMeasure divides the padded area by the grid counts to get the cell
 * size that getCellWidth and getCellHeight report and the container uses. Touch-downs record the
 * cell under the finger, and visualizeReorder keeps at most one hint animation running.
 */
package launcher.d3d.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of the workspace, or the dock: a grid of cells whose items sit in a
 * ShortcutAndWidgetContainer.
 */
public class CellLayout extends ViewGroup {
    private int mCountX;
    private int mCountY;
    /**
     * Zero until the first measure pass, so code that divides by these must allow for 0.
     */
    private int mCellWidth;
    private int mCellHeight;
    /**
     * Indexed [column][row]; true means some item covers that cell.
     */
    private boolean[][] mOccupied;
    private final ShortcutAndWidgetContainer mShortcutsAndWidgets;
    private Drawable mCustomBackground;
    /**
     * Applied only to the custom background in onDraw, not to the items.
     */
    private float mBackgroundAlpha = 1.0f;
    private boolean mIsHotseat;
    private boolean mAccessibleDrag;
    private int mAccessibleDragType;
    /**
     * The one running hint animation, or null; visualizeReorder replaces it and cancelReorder
     * clears it.
     */
    private CellLayout$ReorderPreviewAnimation mReorderAnimation;
    /** The cell under the last touch-down: the cell a tap on the page picks. */
    public final int[] mTouchDownCell = new int[2];

    public CellLayout(final Context context) {
        this(context, null);
    }

    public CellLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        // A ViewGroup skips onDraw unless told it draws, and onDraw paints the custom background.
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        final InvariantDeviceProfile idp = LauncherAppState.getIDP(context);
        mShortcutsAndWidgets = new ShortcutAndWidgetContainer(context);
        // The container is the only direct child; every item view lives inside it.
        addView(mShortcutsAndWidgets);
        setGridSize(idp.numColumns, idp.numRows);
    }

    public void setGridSize(final int x, final int y) {
        mCountX = x;
        mCountY = y;
        // A new table is all false, so calling this with items on the page loses their occupancy
        // until they are marked again.
        mOccupied = new boolean[x][y];
        requestLayout();
    }

    public void setIsHotseat(final boolean isHotseat) {
        mIsHotseat = isHotseat;
    }

    public boolean isHotseat() {
        return mIsHotseat;
    }

    public int getCountX() {
        return mCountX;
    }

    public int getCountY() {
        return mCountY;
    }

    public int getCellWidth() {
        return mCellWidth;
    }

    public int getCellHeight() {
        return mCellHeight;
    }

    public ShortcutAndWidgetContainer getShortcutsAndWidgets() {
        return mShortcutsAndWidgets;
    }

    public void setBackgroundAlpha(final float alpha) {
        mBackgroundAlpha = alpha;
        invalidate();
    }

    public void setShortcutAndWidgetAlpha(final float alpha) {
        mShortcutsAndWidgets.setAlpha(alpha);
    }

    public void setCustomBackground(final Drawable background) {
        mCustomBackground = background;
        invalidate();
    }

    public Drawable getCustomBackground() {
        return mCustomBackground;
    }

    public void enableAccessibleDrag(final boolean enable, final int dragType) {
        mAccessibleDrag = enable;
        mAccessibleDragType = dragType;
        setImportantForAccessibility(enable ? IMPORTANT_FOR_ACCESSIBILITY_YES : IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        mShortcutsAndWidgets.setImportantForAccessibility(enable ? IMPORTANT_FOR_ACCESSIBILITY_YES : IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }

    public boolean isAccessibleDragEnabled() {
        return mAccessibleDrag;
    }

    /** Adds an item at the cells its layout params name; false if they are outside the grid. */
    public boolean addViewToCellLayout(final View child, final int index, final int childId, final LayoutParams params,
            final boolean markCells) {
        // The full span must fit: on a 4-column grid, cellX 3 with a span of 2 is refused.
        if (params.cellX < 0 || params.cellY < 0 || params.cellX + params.cellHSpan > mCountX
                || params.cellY + params.cellVSpan > mCountY) {
            return false;
        }
        child.setId(childId);
        // Items go into the container, not into this layout, so removeView must look there.
        mShortcutsAndWidgets.addView(child, index, params);
        if (markCells) {
            markCellsForView(params, true);
        }
        return true;
    }

    @Override
    public void removeView(final View view) {
        // Only views inside the container free their cells; any other child falls back to the
        // normal ViewGroup removal.
        if (view.getParent() == mShortcutsAndWidgets) {
            markCellsForView((LayoutParams) view.getLayoutParams(), false);
            mShortcutsAndWidgets.removeView(view);
        } else {
            super.removeView(view);
        }
    }

    public void removeAllItems() {
        mShortcutsAndWidgets.removeAllViews();
        // Clears the whole table rather than unmarking each item.
        mOccupied = new boolean[mCountX][mCountY];
    }

    public void markCellsForView(final LayoutParams lp, final boolean value) {
        // Cells past the right or bottom edge are skipped, so an oversized span marks only the
        // part inside the grid.
        for (int x = lp.cellX; x < lp.cellX + lp.cellHSpan && x < mCountX; x++) {
            for (int y = lp.cellY; y < lp.cellY + lp.cellVSpan && y < mCountY; y++) {
                // Negative start cells are skipped one by one rather than rejected.
                if (x >= 0 && y >= 0) {
                    mOccupied[x][y] = value;
                }
            }
        }
    }

    public boolean isOccupied(final int x, final int y) {
        // Out-of-grid cells read as free instead of throwing.
        return x >= 0 && y >= 0 && x < mCountX && y < mCountY && mOccupied[x][y];
    }

    /**
     * Returns the first child whose span covers the cell, or null; a wide widget is found from any
     * of its cells.
     */
    public View getChildAt(final int x, final int y) {
        for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) {
            final View child = mShortcutsAndWidgets.getChildAt(i);
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (x >= lp.cellX && x < lp.cellX + lp.cellHSpan && y >= lp.cellY && y < lp.cellY + lp.cellVSpan) {
                return child;
            }
        }
        return null;
    }

    /** Finds the first free area of the given span, row by row. */
    public boolean findCellForSpan(final int[] cellXY, final int spanX, final int spanY) {
        // Scans row by row, left to right, and returns the top-left free fit: on an empty 4 × 4
        // grid a 2 × 2 span lands at (0, 0).
        for (int y = 0; y + spanY <= mCountY; y++) {
            for (int x = 0; x + spanX <= mCountX; x++) {
                boolean free = true;
                for (int i = x; i < x + spanX && free; i++) {
                    for (int j = y; j < y + spanY && free; j++) {
                        // Any taken cell ends both inner loops for this start cell.
                        free = !mOccupied[i][j];
                    }
                }
                if (free) {
                    cellXY[0] = x;
                    cellXY[1] = y;
                    return true;
                }
            }
        }
        return false;
    }

    /** The cell under a point given in this layout's coordinates. */
    public void pointToCellExact(final int x, final int y, final int[] result) {
        // Example: padding 10, 100 px cells, 4 columns, x 355 gives 345 / 100 = 3; any x past the
        // grid clamps to column 3, and before measuring the result is 0.
        result[0] = mCellWidth > 0 ? Math.max(0, Math.min((x - getPaddingLeft()) / mCellWidth, mCountX - 1)) : 0;
        result[1] = mCellHeight > 0 ? Math.max(0, Math.min((y - getPaddingTop()) / mCellHeight, mCountY - 1)) : 0;
    }

    /** Shows that the item in a cell will make way: it moves toward the given cell and pulses. */
    public void visualizeReorder(final View child, final int toCellX, final int toCellY) {
        // Asking again for the item already hinting keeps the running animation instead of
        // restarting it.
        if (mReorderAnimation != null && mReorderAnimation.child == child) {
            return;
        }
        // A null child only stops the current hint.
        cancelReorder();
        if (child != null) {
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Mode 0 is the repeating hint variant.
            mReorderAnimation = new CellLayout$ReorderPreviewAnimation(this, child, 0, lp.cellX, lp.cellY, toCellX, toCellY);
            mReorderAnimation.animate();
        }
    }

    public void cancelReorder() {
        if (mReorderAnimation != null) {
            mReorderAnimation.cancel();
            mReorderAnimation = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // Recorded before the children see the event, so a child's click handler can read
        // mTouchDownCell for this same touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            pointToCellExact((int) ev.getX(), (int) ev.getY(), mTouchDownCell);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        final int innerWidth = width - getPaddingLeft() - getPaddingRight();
        final int innerHeight = height - getPaddingTop() - getPaddingBottom();
        // Integer division leaves any remainder unused: 1001 px over 4 columns gives 250 px cells
        // and 1 px spare.
        mCellWidth = mCountX > 0 ? innerWidth / mCountX : 0;
        mCellHeight = mCountY > 0 ? innerHeight / mCountY : 0;
        // The container gets the cell size before it is measured, since its children's sizes come
        // from it.
        mShortcutsAndWidgets.setCellDimensions(mCellWidth, mCellHeight);
        mShortcutsAndWidgets.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // The container fills the area inside this layout's padding, so its coordinates start at
        // the first cell.
        mShortcutsAndWidgets.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        if (mCustomBackground != null && mBackgroundAlpha > 0) {
            mCustomBackground.setBounds(0, 0, getWidth(), getHeight());
            // Alpha 0.5 becomes 127 after the int cast.
            mCustomBackground.setAlpha((int) (mBackgroundAlpha * 255));
            mCustomBackground.draw(canvas);
        }
    }

    @Override
    protected boolean checkLayoutParams(final ViewGroup.LayoutParams p) {
        // Anything else is replaced through generateLayoutParams before a child is added.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(final ViewGroup.LayoutParams p) {
        // Foreign params keep their width and height but get cell (0, 0) with a 1 × 1 span.
        return new LayoutParams(p);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // A 1 × 1 item at the top-left cell.
        return new LayoutParams(0, 0, 1, 1);
    }

    /** Where an item sits in the grid, in cells. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan;
        public int cellVSpan;
        /**
         * Pixel position inside the container, worked out by setup from the cell position and
         * margins.
         */
        public int x;
        public int y;

        public LayoutParams(final int cellX, final int cellY, final int cellHSpan, final int cellVSpan) {
            // Width and height start as MATCH_PARENT and are replaced with pixel sizes by setup.
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }

        public LayoutParams(final ViewGroup.LayoutParams source) {
            super(source);
            // Spans default to one cell; cellX and cellY stay 0.
            cellHSpan = 1;
            cellVSpan = 1;
        }

        public void setup(final int cellWidth, final int cellHeight) {
            // Example: 100 px cells, span 2 and margins of 5 on each side give width 190; cellX 1
            // gives x 105.
            width = cellHSpan * cellWidth - leftMargin - rightMargin;
            height = cellVSpan * cellHeight - topMargin - bottomMargin;
            x = cellX * cellWidth + leftMargin;
            y = cellY * cellHeight + topMargin;
        }
    }
}
