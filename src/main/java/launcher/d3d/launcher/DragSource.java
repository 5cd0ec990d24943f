package launcher.d3d.launcher;

import android.view.View;

/**
 * Where a drag starts; told how the drop ended.
 */
public interface DragSource {
    void onDropCompleted(View target, DropTarget$DragObject dragObject, boolean isFlingToDelete, boolean success);
}
