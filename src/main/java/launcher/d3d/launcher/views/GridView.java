/*
 * Divides its own measured area into rows × columns equal cells and places the children in them
 * row by row; setRowAndColumn changes the grid and asks for a new layout.
 */
package launcher.d3d.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out row by row in equal cells, rows x columns filling its own size.
 */
public class GridView extends ViewGroup {
    private int mRows = 1;
    private int mColumns = 1;

    public GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRowAndColumn(int rows, int columns) {
        // Clamping to at least 1 keeps the divisions in onMeasure and onLayout from dividing by
        // zero.
        this.mRows = Math.max(1, rows);
        this.mColumns = Math.max(1, columns);
        this.requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the offered size whatever the spec mode, so the grid fills what its parent allows.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(width, height);
        // Integer division leaves the remainder unused: 1000 px over 3 columns gives 333 px cells
        // and 1 px spare at the right.
        int cellWidth = width / this.mColumns;
        int cellHeight = height / this.mRows;
        for (int index = 0; index < this.getChildCount(); index++) {
            this.getChildAt(index).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int cellWidth = (right - left) / this.mColumns;
        int cellHeight = (bottom - top) / this.mRows;
        for (int index = 0; index < this.getChildCount(); index++) {
            View child = this.getChildAt(index);
            // Index 7 in 3 columns lands in column 1, row 2; children past rows × columns fall
            // below the grid's bottom edge.
            int x = index % this.mColumns * cellWidth;
            int y = index / this.mColumns * cellHeight;
            child.layout(x, y, x + cellWidth, y + cellHeight);
        }
    }
}
