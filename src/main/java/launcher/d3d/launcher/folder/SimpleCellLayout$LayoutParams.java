/*
 * Layout params for one child of SimpleCellLayout: cellX and cellY give its column and row, and x
 * and y hold its pixel position, which onMeasure writes and onLayout reads.
 */
package launcher.d3d.launcher.folder;

import a0.StringBuilderUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class SimpleCellLayout$LayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Pixel position inside the padded grid; onLayout adds the horizontal centring offset to x but
     * uses y as it is.
     */
    int x;
    int y;
    public int cellX;
    public int cellY;

    public SimpleCellLayout$LayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SimpleCellLayout$LayoutParams(int width, int height) {
        super(width, height);
    }

    public SimpleCellLayout$LayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("(");
        stringBuilder.append(this.cellX);
        stringBuilder.append(", ");
        return StringBuilderUtil.appendAndGet(stringBuilder, this.cellY, ")");
    }
}
