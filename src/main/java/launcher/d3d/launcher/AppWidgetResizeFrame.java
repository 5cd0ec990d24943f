/*
 * Lets the user resize a placed widget through a frame laid over it. A touch near an edge starts a
 * resize in beginResizeIfPointInRegion, which records the touch point and the frame's margins and
 * size. onTouch stretches the frame with each move, and lifting or cancelling calls commitResize.
 * commitResize rounds the dragged distance to whole cells and clamps the new span to the grid. It
 * accepts the span only if the needed cells are free, not counting the widget's own cells, and
 * then writes it to the widget's layout params, its item and the database; in every case the frame
 * then slides back to fit the widget.
 */
package launcher.d3d.launcher;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import launcher.d3d.launcher.dragndrop.DragLayer;

/**
 * The frame drawn around a widget being resized. Dragging one of its edges changes the widget's
 * span by whole cells when the finger is lifted.
 */
public class AppWidgetResizeFrame extends FrameLayout {
    private final LauncherAppWidgetHostView mWidgetView;
    private final CellLayout mCellLayout;
    private final DragLayer mDragLayer;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Half-width of the grab band around each edge, in pixels: 24 dp, so 48 px at density 2.
     */
    private final int mTouchTargetWidth;
    /**
     * Which edges the current drag moves; two can be true at once when a touch lands near a
     * corner.
     */
    private boolean mLeftBorderActive;
    private boolean mRightBorderActive;
    private boolean mTopBorderActive;
    private boolean mBottomBorderActive;
    private boolean mResizing;
    /**
     * Touch-down point of the current resize; move events are measured from here.
     */
    private int mDownX;
    private int mDownY;
    /**
     * Distance dragged since touch-down, kept after the last move so commitResize can turn it into
     * cells.
     */
    private int mDeltaX;
    private int mDeltaY;
    /**
     * The frame's margins and size at touch-down; each move recomputes from these rather than
     * adding to the previous move.
     */
    private int mBaseLeft;
    private int mBaseTop;
    private int mBaseWidth;
    private int mBaseHeight;

    public AppWidgetResizeFrame(final Context context, final LauncherAppWidgetHostView widgetView, final CellLayout cellLayout,
            final DragLayer dragLayer) {
        super(context);
        mWidgetView = widgetView;
        mCellLayout = cellLayout;
        mDragLayer = dragLayer;
        setWillNotDraw(false);
        final float density = getResources().getDisplayMetrics().density;
        mTouchTargetWidth = (int) (24 * density);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * density);
        mPaint.setColor(0xFF4FC3F7);
    }

    public boolean isResizing() {
        return mResizing;
    }

    /** Starts a resize when the point, in drag layer coordinates, is on one of the edges. */
    public boolean beginResizeIfPointInRegion(final int x, final int y) {
        final LayoutParams lp = (LayoutParams) getLayoutParams();
        final int left = lp.leftMargin;
        final int top = lp.topMargin;
        // The touch must lie inside the frame grown by the grab band on every side, or no edge is
        // picked.
        final boolean inX = x > left - mTouchTargetWidth && x < left + lp.width + mTouchTargetWidth;
        final boolean inY = y > top - mTouchTargetWidth && y < top + lp.height + mTouchTargetWidth;
        // An edge is active when the touch is within the band of its line: with left 100, width
        // 200 and band 48, x 120 picks the left edge and not the right one at 300.
        mLeftBorderActive = inY && Math.abs(x - left) < mTouchTargetWidth;
        mRightBorderActive = inY && Math.abs(x - (left + lp.width)) < mTouchTargetWidth;
        mTopBorderActive = inX && Math.abs(y - top) < mTouchTargetWidth;
        mBottomBorderActive = inX && Math.abs(y - (top + lp.height)) < mTouchTargetWidth;
        mResizing = mLeftBorderActive || mRightBorderActive || mTopBorderActive || mBottomBorderActive;
        if (mResizing) {
            mDownX = x;
            mDownY = y;
            mDeltaX = 0;
            mDeltaY = 0;
            mBaseLeft = left;
            mBaseTop = top;
            mBaseWidth = lp.width;
            mBaseHeight = lp.height;
        }
        return mResizing;
    }

    public void onTouch(final MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The event coordinates are read as they come and compared with the down point
                // from beginResizeIfPointInRegion.
                mDeltaX = (int) ev.getX() - mDownX;
                mDeltaY = (int) ev.getY() - mDownY;
                final LayoutParams lp = (LayoutParams) getLayoutParams();
                // Dragging the left or top edge moves the margin and shrinks the size by the same
                // amount, so the opposite edge stays put.
                lp.leftMargin = mLeftBorderActive ? mBaseLeft + mDeltaX : mBaseLeft;
                // When both horizontal edges are active the left one wins.
                lp.width = mBaseWidth + (mLeftBorderActive ? -mDeltaX : mRightBorderActive ? mDeltaX : 0);
                lp.topMargin = mTopBorderActive ? mBaseTop + mDeltaY : mBaseTop;
                lp.height = mBaseHeight + (mTopBorderActive ? -mDeltaY : mBottomBorderActive ? mDeltaY : 0);
                requestLayout();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                commitResize();
                break;
        }
    }

    /** Turns the dragged distance into whole cells, moves the widget there and saves it. */
    public void commitResize() {
        // A second up or cancel after the resize has ended does nothing.
        if (!mResizing) {
            return;
        }
        mResizing = false;
        final CellLayout.LayoutParams lp = (CellLayout.LayoutParams) mWidgetView.getLayoutParams();
        // Cell sizes are 0 until the layout is measured; the floor of 1 keeps the divisions below
        // finite.
        final int cellW = Math.max(1, mCellLayout.getCellWidth());
        final int cellH = Math.max(1, mCellLayout.getCellHeight());
        // Rounding picks the nearest whole cell: 100 px over 60 px cells is 1.67, so 2 cells.
        final int hSpanInc = Math.round(mDeltaX / (float) cellW);
        final int vSpanInc = Math.round(mDeltaY / (float) cellH);
        int cellX = lp.cellX;
        int cellY = lp.cellY;
        int spanX = lp.cellHSpan;
        int spanY = lp.cellVSpan;
        if (mLeftBorderActive) {
            // Moving the left edge keeps at least one cell and cannot pass column 0: with cellX 2,
            // span 3 and a change of -2, the widget becomes cellX 0, span 5.
            final int inc = Math.max(-cellX, Math.min(hSpanInc, spanX - 1));
            cellX += inc;
            spanX -= inc;
        } else if (mRightBorderActive) {
            // The right edge keeps at least one cell and stops at the last column: with cellX 1,
            // span 2, 4 columns and a change of 3, the span becomes min(5, 3) = 3.
            spanX = Math.max(1, Math.min(spanX + hSpanInc, mCellLayout.getCountX() - cellX));
        }
        if (mTopBorderActive) {
            final int inc = Math.max(-cellY, Math.min(vSpanInc, spanY - 1));
            cellY += inc;
            spanY -= inc;
        } else if (mBottomBorderActive) {
            spanY = Math.max(1, Math.min(spanY + vSpanInc, mCellLayout.getCountY() - cellY));
        }
        // The widget's own cells are cleared first so they do not count as taken when the new area
        // is checked.
        mCellLayout.markCellsForView(lp, false);
        final CellLayout.LayoutParams wanted = new CellLayout.LayoutParams(cellX, cellY, spanX, spanY);
        // On a clash the old cells are marked again and the frame returns to the unchanged widget.
        if (!isAreaFree(wanted)) {
            mCellLayout.markCellsForView(lp, true);
            snapToWidget(true);
            return;
        }
        // These params are the widget's live layout params, so the new cells take effect on the
        // next layout.
        lp.cellX = cellX;
        lp.cellY = cellY;
        lp.cellHSpan = spanX;
        lp.cellVSpan = spanY;
        mCellLayout.markCellsForView(lp, true);
        mWidgetView.requestLayout();
        // Only a widget that carries an item as its tag is saved; the others just change on
        // screen.
        final ItemInfo info = (ItemInfo) mWidgetView.getTag();
        if (info != null) {
            info.cellX = cellX;
            info.cellY = cellY;
            info.spanX = spanX;
            info.spanY = spanY;
            final ContentValues values = new ContentValues();
            values.put("cellX", cellX);
            values.put("cellY", cellY);
            values.put("spanX", spanX);
            values.put("spanY", spanY);
            LauncherModel.updateItemInDatabaseHelper(getContext(), values, info.id, null);
        }
        // Posting waits until after the requested layout, so the frame fits the widget's new size.
        post(new Runnable() {
            @Override
            public void run() {
                snapToWidget(true);
            }
        });
    }

    /**
     * Returns false at the first taken cell; cells outside the grid count as free here.
     */
    private boolean isAreaFree(final CellLayout.LayoutParams lp) {
        for (int x = lp.cellX; x < lp.cellX + lp.cellHSpan; x++) {
            for (int y = lp.cellY; y < lp.cellY + lp.cellVSpan; y++) {
                if (mCellLayout.isOccupied(x, y)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Puts the frame around the widget, sliding there when animated. */
    public void snapToWidget(final boolean animate) {
        final CellLayout.LayoutParams widgetLp = (CellLayout.LayoutParams) mWidgetView.getLayoutParams();
        // The target size is spans times cell size, so it has no margins or padding.
        final int newWidth = widgetLp.cellHSpan * mCellLayout.getCellWidth();
        final int newHeight = widgetLp.cellVSpan * mCellLayout.getCellHeight();
        final int[] cellLoc = new int[2];
        // Gives the offset of the cell grid's item container inside the drag layer, which the
        // frame's margins are measured in.
        mDragLayer.getDescendantCoordRectRelativeToSelf(mCellLayout.getShortcutsAndWidgets(), cellLoc);
        final int newX = cellLoc[0] + widgetLp.cellX * mCellLayout.getCellWidth();
        final int newY = cellLoc[1] + widgetLp.cellY * mCellLayout.getCellHeight();
        final LayoutParams lp = (LayoutParams) getLayoutParams();
        if (!animate) {
            lp.leftMargin = newX;
            lp.topMargin = newY;
            lp.width = newWidth;
            lp.height = newHeight;
            requestLayout();
            return;
        }
        // The animation starts from wherever the frame is now, which after a drag is the stretched
        // size.
        final int fromX = lp.leftMargin;
        final int fromY = lp.topMargin;
        final int fromW = lp.width;
        final int fromH = lp.height;
        final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                final float f = (float) animation.getAnimatedValue();
                lp.leftMargin = (int) (fromX + (newX - fromX) * f);
                lp.topMargin = (int) (fromY + (newY - fromY) * f);
                lp.width = (int) (fromW + (newWidth - fromW) * f);
                lp.height = (int) (fromH + (newHeight - fromH) * f);
            }
        });
        animator.addUpdateListener(new Workspace$11(this, 1));
        animator.start();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Insetting by the stroke width keeps the rectangle's stroke inside the view.
        final float inset = mPaint.getStrokeWidth();
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, mPaint);
        // One grab handle per edge midpoint, sized from the touch band: a 48 px band gives 12 px
        // circles.
        final float r = mTouchTargetWidth / 4.0f;
        canvas.drawCircle(inset + r, getHeight() / 2.0f, r, mPaint);
        canvas.drawCircle(getWidth() - inset - r, getHeight() / 2.0f, r, mPaint);
        canvas.drawCircle(getWidth() / 2.0f, inset + r, r, mPaint);
        canvas.drawCircle(getWidth() / 2.0f, getHeight() - inset - r, r, mPaint);
    }
}
