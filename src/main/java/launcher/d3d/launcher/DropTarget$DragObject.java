package launcher.d3d.launcher;

import android.view.View;

/**
 * The state of one drag: the item, its floating view, where the finger is and who started it.
 */
public class DropTarget$DragObject {
    public int x;
    public int y;
    public ItemInfo dragInfo;
    public View dragView;
    public DragSource dragSource;
    public boolean cancelled;
}
