/*
 * Immutable pair of cell counts; toString prints, for example, SpanSize(spanX=2, spanY=3) for a
 * two-by-three widget.
 */
package unnamed;

/**
 * A widget's size in workspace cells.
 */
public final class SpanSize {
    public final int spanX;
    public final int spanY;

    public SpanSize(int spanX, int spanY) {
        this.spanX = spanX;
        this.spanY = spanY;
    }

    @Override
    public String toString() {
        return "SpanSize(spanX=" + spanX + ", spanY=" + spanY + ")";
    }
}
