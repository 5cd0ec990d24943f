/*
 * Records an item's view and a copy of its cell, screen and container as they were when this
 * object was built.
 */
package launcher.d3d.launcher;

import android.view.View;

/**
 * The item being dragged and the cell it came from.
 */
public class CellLayout$CellInfo {
    public final View cell;
    public final ItemInfo info;
    public final int cellX;
    public final int cellY;
    public final long screenId;
    public final long container;

    public CellLayout$CellInfo(final View cell, final ItemInfo info) {
        this.cell = cell;
        this.info = info;
        // The numbers are copied, so later moves of the item do not change this record.
        this.cellX = info.cellX;
        this.cellY = info.cellY;
        this.screenId = info.screenId;
        this.container = info.container;
    }
}
