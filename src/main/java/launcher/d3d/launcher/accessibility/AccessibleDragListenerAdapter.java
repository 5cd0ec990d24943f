package launcher.d3d.launcher.accessibility;

import android.view.View;
import android.view.ViewGroup;

import launcher.d3d.launcher.CellLayout;

/**
 * Turns accessible drag on or off for every CellLayout page of a container.
 */
public class AccessibleDragListenerAdapter {
    private final ViewGroup mViewGroup;
    private final int mDragType;

    public AccessibleDragListenerAdapter(ViewGroup viewGroup, int dragType) {
        this.mViewGroup = viewGroup;
        this.mDragType = dragType;
    }

    public void enableAccessibleDrag(boolean enable) {
        for (int i = 0; i < this.mViewGroup.getChildCount(); i++) {
            View child = this.mViewGroup.getChildAt(i);
            if (child instanceof CellLayout) {
                setEnableForLayout((CellLayout) child, enable);
            }
        }
    }

    protected final void setEnableForLayout(CellLayout layout, boolean enable) {
        layout.enableAccessibleDrag(enable, this.mDragType);
    }
}
