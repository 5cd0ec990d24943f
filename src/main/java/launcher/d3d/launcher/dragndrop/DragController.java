package launcher.d3d.launcher.dragndrop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

import launcher.d3d.launcher.DragSource;
import launcher.d3d.launcher.DropTarget;
import launcher.d3d.launcher.DropTarget$DragObject;
import launcher.d3d.launcher.ItemInfo;

/**
 * Runs a drag: a long-pressed item first waits in a pre-drag until its condition lets it go,
 * then a copy of its view follows the finger and it is dropped on the target under the finger.
 */
public class DragController {
    private final DragLayer mDragLayer;
    private final ArrayList<DropTarget> mDropTargets = new ArrayList<>();
    private final ArrayList<DragListener> mListeners = new ArrayList<>();
    private DropTarget$DragObject mDragObject;
    private DragOptions$PreDragCondition mPreDragCondition;
    private boolean mIsInPreDrag;
    private int mMotionDownX;
    private int mMotionDownY;
    private int mOffsetX;
    private int mOffsetY;
    private DropTarget mLastDropTarget;
    private final Rect mTempRect = new Rect();

    public DragController(final DragLayer dragLayer) {
        mDragLayer = dragLayer;
    }

    public void addDropTarget(final DropTarget target) {
        mDropTargets.add(target);
    }

    public void removeDropTarget(final DropTarget target) {
        mDropTargets.remove(target);
    }

    public void addDragListener(final DragListener listener) {
        mListeners.add(listener);
    }

    public boolean isDragging() {
        return mDragObject != null;
    }

    public boolean isInPreDrag() {
        return mIsInPreDrag;
    }

    public DropTarget$DragObject getDragObject() {
        return mDragObject;
    }

    void setMotionDown(final int x, final int y) {
        mMotionDownX = x;
        mMotionDownY = y;
    }

    /**
     * Starts dragging the view of an item from where the finger went down. With a condition the
     * drag waits until the condition lets it start.
     */
    public DropTarget$DragObject startDrag(final View source, final ItemInfo info, final DragSource dragSource,
            final DragOptions$PreDragCondition preDragCondition) {
        final DropTarget$DragObject dragObject = new DropTarget$DragObject();
        dragObject.dragInfo = info;
        dragObject.dragSource = dragSource;
        dragObject.x = mMotionDownX;
        dragObject.y = mMotionDownY;
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, source.getWidth()), Math.max(1, source.getHeight()), Bitmap.Config.ARGB_8888);
        source.draw(new Canvas(bitmap));
        final ImageView dragView = new ImageView(mDragLayer.getContext());
        dragView.setImageBitmap(bitmap);
        final int[] loc = new int[2];
        mDragLayer.getDescendantCoordRectRelativeToSelf(source, loc);
        mOffsetX = mMotionDownX - loc[0];
        mOffsetY = mMotionDownY - loc[1];
        dragObject.dragView = dragView;
        mDragObject = dragObject;
        mPreDragCondition = preDragCondition;
        mIsInPreDrag = preDragCondition != null;
        if (mIsInPreDrag) {
            preDragCondition.onPreDragStart(dragObject);
        } else {
            beginDrag();
        }
        return dragObject;
    }

    private void beginDrag() {
        final ImageView dragView = (ImageView) mDragObject.dragView;
        mDragLayer.addView(dragView, new FrameLayout.LayoutParams(dragView.getDrawable().getIntrinsicWidth(),
                dragView.getDrawable().getIntrinsicHeight()));
        moveDragView(mDragObject.x, mDragObject.y);
        for (final DragListener listener : new ArrayList<>(mListeners)) {
            listener.onDragStart(mDragObject);
        }
    }

    private void moveDragView(final int x, final int y) {
        mDragObject.dragView.setTranslationX(x - mOffsetX);
        mDragObject.dragView.setTranslationY(y - mOffsetY);
    }

    private DropTarget findDropTarget(final int x, final int y) {
        for (int i = mDropTargets.size() - 1; i >= 0; i--) {
            final DropTarget target = mDropTargets.get(i);
            if (!target.isDropEnabled()) {
                continue;
            }
            target.getHitRectRelativeToDragLayer(mTempRect);
            if (mTempRect.contains(x, y)) {
                return target;
            }
        }
        return null;
    }

    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            setMotionDown((int) ev.getX(), (int) ev.getY());
        }
        // the UP of a long press let go without moving: a child still holds the touch
        return mDragObject != null && (ev.getActionMasked() != MotionEvent.ACTION_UP || onTouchEvent(ev));
    }

    public boolean onTouchEvent(final MotionEvent ev) {
        if (mDragObject == null) {
            return false;
        }
        final int x = (int) ev.getX();
        final int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mDragObject.x = x;
                mDragObject.y = y;
                if (mIsInPreDrag) {
                    final double distance = Math.hypot(x - mMotionDownX, y - mMotionDownY);
                    if (mPreDragCondition.shouldStartDrag(distance)) {
                        mIsInPreDrag = false;
                        mPreDragCondition.onPreDragEnd(mDragObject, true);
                        beginDrag();
                    }
                    break;
                }
                moveDragView(x, y);
                final DropTarget target = findDropTarget(x, y);
                if (target != mLastDropTarget) {
                    if (mLastDropTarget != null) {
                        mLastDropTarget.onDragExit(mDragObject);
                    }
                    if (target != null) {
                        target.onDragEnter(mDragObject);
                    }
                    mLastDropTarget = target;
                }
                if (target != null) {
                    target.onDragOver(mDragObject);
                }
                break;
            case MotionEvent.ACTION_UP:
                mDragObject.x = x;
                mDragObject.y = y;
                if (mIsInPreDrag) {
                    endPreDrag();
                } else {
                    drop(findDropTarget(x, y));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelDrag();
                break;
        }
        return true;
    }

    private void endPreDrag() {
        final DropTarget$DragObject dragObject = mDragObject;
        mIsInPreDrag = false;
        mDragObject = null;
        mPreDragCondition.onPreDragEnd(dragObject, false);
    }

    private void drop(final DropTarget target) {
        final DropTarget$DragObject dragObject = mDragObject;
        if (mLastDropTarget != null) {
            mLastDropTarget.onDragExit(dragObject);
            mLastDropTarget = null;
        }
        boolean accepted = false;
        if (target != null && target.acceptDrop(dragObject)) {
            target.onDrop(dragObject);
            accepted = true;
        }
        endDrag();
        dragObject.dragSource.onDropCompleted((View) target, dragObject, false, accepted);
    }

    public void cancelDrag() {
        if (mDragObject == null) {
            return;
        }
        if (mIsInPreDrag) {
            endPreDrag();
            return;
        }
        final DropTarget$DragObject dragObject = mDragObject;
        dragObject.cancelled = true;
        if (mLastDropTarget != null) {
            mLastDropTarget.onDragExit(dragObject);
            mLastDropTarget = null;
        }
        endDrag();
        dragObject.dragSource.onDropCompleted(null, dragObject, false, false);
    }

    private void endDrag() {
        mDragLayer.removeView(mDragObject.dragView);
        mDragObject = null;
        for (final DragListener listener : new ArrayList<>(mListeners)) {
            listener.onDragEnd();
        }
    }

    public interface DragListener {
        void onDragStart(DropTarget$DragObject dragObject);

        void onDragEnd();
    }
}
