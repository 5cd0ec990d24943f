/*
 * Sits above the launcher's content and routes touches in a fixed order: an open widget resize
 * frame gets the first chance at a down event, then the drag controller, and only after that is a
 * mostly vertical upward swipe turned into opening the apps view. setup has to be called before
 * drags or swipes are handled, because both paths are skipped while the launcher and controller
 * are null. The resize frame is created and removed only here, and clearing it commits its size
 * and takes the workspace out of resize mode. dispatchDraw paints a black dim, scaled by the
 * background alpha, under all children.
 */
package launcher.d3d.launcher.dragndrop;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import launcher.d3d.launcher.AppWidgetResizeFrame;
import launcher.d3d.launcher.CellLayout;
import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.LauncherAppWidgetHostView;

/**
 * The layer over the workspace and the dock: it hands touches to a running drag, holds the
 * widget resize frame, draws the dim background and opens the apps view on a swipe up.
 */
public class DragLayer extends FrameLayout {
    private DragController mDragController;
    private Launcher mLauncher;
    private AppWidgetResizeFrame mCurrentResizeFrame;
    private float mBackgroundAlpha;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mSwipeHandled;

    public DragLayer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Touch slop in pixels for this display, used below as the unit of the swipe threshold.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setup(final Launcher launcher, final DragController dragController) {
        mLauncher = launcher;
        mDragController = dragController;
    }

    public void setBackgroundAlpha(final float alpha) {
        // Equal values skip the invalidate, so repeated calls during an animation cost no redraw.
        if (alpha != mBackgroundAlpha) {
            mBackgroundAlpha = alpha;
            invalidate();
        }
    }

    public float getBackgroundAlpha() {
        return mBackgroundAlpha;
    }

    public void addResizeFrame(final LauncherAppWidgetHostView widget, final CellLayout cellLayout) {
        // Only one frame exists at a time; any earlier frame is committed and removed first.
        clearResizeFrame();
        mCurrentResizeFrame = new AppWidgetResizeFrame(getContext(), widget, cellLayout, this);
        addView(mCurrentResizeFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mCurrentResizeFrame.snapToWidget(false);
    }

    public AppWidgetResizeFrame getResizeFrame() {
        return mCurrentResizeFrame;
    }

    public void clearResizeFrame() {
        if (mCurrentResizeFrame != null) {
            // The pending size is committed while the frame is still attached, before the view is
            // removed.
            mCurrentResizeFrame.commitResize();
            removeView(mCurrentResizeFrame);
            mCurrentResizeFrame = null;
            if (mLauncher != null) {
                mLauncher.mWorkspace.setInResizeMode(false);
            }
        }
    }

    /** The top-left corner of a descendant view in this layer's coordinates. */
    public void getDescendantCoordRectRelativeToSelf(View descendant, final int[] outLoc) {
        float x = 0;
        float y = 0;
        // Walks up the parents, adding each view's offset and translation and subtracting its
        // parent's scroll. For example, a child at left 10 in a parent scrolled by 20 that sits at
        // left 50 gives x = 10 - 20 + 50 = 40. The walk stops at this layer or at a parent that is
        // not a View.
        while (descendant != this && descendant != null) {
            x += descendant.getLeft() + descendant.getTranslationX() - (descendant.getParent() instanceof View
                    ? ((View) descendant.getParent()).getScrollX() : 0);
            y += descendant.getTop() + descendant.getTranslationY() - (descendant.getParent() instanceof View
                    ? ((View) descendant.getParent()).getScrollY() : 0);
            descendant = descendant.getParent() instanceof View ? (View) descendant.getParent() : null;
        }
        outLoc[0] = Math.round(x);
        outLoc[1] = Math.round(y);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            // A new gesture clears the swipe flag so that another swipe can open the apps view.
            mSwipeHandled = false;
            if (mCurrentResizeFrame != null) {
                // A down inside the frame's resize region starts resizing and takes the gesture,
                // and later events reach the frame through onTouchEvent. A down anywhere else
                // dismisses the frame.
                if (mCurrentResizeFrame.beginResizeIfPointInRegion((int) ev.getX(), (int) ev.getY())) {
                    return true;
                }
                clearResizeFrame();
            }
        }
        if (mDragController != null && mDragController.onInterceptTouchEvent(ev)) {
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mLauncher != null && !mSwipeHandled
                && !mLauncher.isAppsViewVisible()) {
            final float dy = mDownY - ev.getY();
            // With a slop of 8 px the finger must rise more than 24 px, and by more than twice its
            // sideways travel: dy 30 with dx 10 passes (30 > 20), while dy 30 with dx 20 does not.
            if (dy > mTouchSlop * 3 && dy > 2 * Math.abs(ev.getX() - mDownX)) {
                // Set so that the apps view opens only once per gesture and onTouchEvent keeps
                // taking the rest of the stream.
                mSwipeHandled = true;
                mLauncher.showAppsView(true);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // An active resize wins over a drag.
        if (mCurrentResizeFrame != null && mCurrentResizeFrame.isResizing()) {
            mCurrentResizeFrame.onTouch(ev);
            return true;
        }
        if (mDragController != null && mDragController.isDragging()) {
            return mDragController.onTouchEvent(ev);
        }
        // True only after this gesture opened the apps view; otherwise the events go back to the
        // views below.
        return mSwipeHandled;
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        if (mBackgroundAlpha > 0) {
            // Alpha is mapped into the top byte of a black color: 1.0 gives 0x99, and 0.5 gives
            // (int)(76.5) = 76, so the color is 0x4C000000.
            canvas.drawColor((int) (mBackgroundAlpha * 0x99) << 24);
        }
        // The dim is drawn first so that the children appear over it.
        super.dispatchDraw(canvas);
    }
}
