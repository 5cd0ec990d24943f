package launcher.d3d.launcher;

import android.graphics.Rect;

/**
 * A view that can take a dragged item.
 */
public interface DropTarget {
    boolean isDropEnabled();

    /** The area, in drag layer coordinates, where a drop lands on this target. */
    void getHitRectRelativeToDragLayer(Rect outRect);

    void onDragEnter(DropTarget$DragObject dragObject);

    void onDragOver(DropTarget$DragObject dragObject);

    void onDragExit(DropTarget$DragObject dragObject);

    boolean acceptDrop(DropTarget$DragObject dragObject);

    void onDrop(DropTarget$DragObject dragObject);
}
