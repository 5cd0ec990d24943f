package launcher.d3d.launcher.dragndrop;

import launcher.d3d.launcher.DropTarget$DragObject;

/**
 * Decides when a pending drag really starts, and hears when the pre-drag starts and ends.
 */
public interface DragOptions$PreDragCondition {
    boolean shouldStartDrag(double distanceDragged);

    void onPreDragStart(DropTarget$DragObject dragObject);

    void onPreDragEnd(DropTarget$DragObject dragObject, boolean dragStarted);
}
