/*
 * Keeps a crop rectangle at a fixed aspect ratio while one edge is dragged: applyDrag first moves
 * the held edge with dragTo, then recenters the perpendicular pair of edges so that width divided
 * by height equals aspectRatio. Mode 0 resizes left and right from the height, and every other
 * mode resizes top and bottom from the width. If a recentered edge then touches the border within
 * snapRadius and the dragged edge does not exceed bounds, that edge snaps, its partner shifts by
 * the negated snap result, and the ratio is reapplied.
 */
package unnamed;

import android.graphics.Rect;

public final class EdgeAlignmentConstraint extends EdgePairHandler {
    public final CropEdge edge;
    public final int mode;

    public EdgeAlignmentConstraint(CropEdge edge, int mode) {
        // Mode 1 passes the edge as the superclass's second argument with null first; every other
        // mode passes it first with null second.
        super(mode == 1 ? null : edge, mode == 1 ? edge : null);
        this.mode = mode;
        this.edge = edge;
    }

    @Override
    public final void applyDrag(Rect rect, float x, float y, float aspectRatio, float snapRadius) {
        switch (mode) {
            case 0:
                this.edge.dragTo(rect, x, y, snapRadius, aspectRatio);
                CropEdge left = CropEdge.LEFT;
                float leftPosition = left.position;
                CropEdge top = CropEdge.TOP;
                float topPosition = top.position;
                CropEdge right = CropEdge.RIGHT;
                float rightPosition = right.position;
                CropEdge bottom = CropEdge.BOTTOM;
                float bottomPosition = bottom.position;
                int edgeSize = CropConstants.EDGE_SIZE;
                // Spread the width change evenly over the left and right edges
                float height = (((bottomPosition - topPosition) * aspectRatio) - (rightPosition - leftPosition)) / 2.0f;
                left.position = leftPosition - height;
                right.position = rightPosition + height;
                if (left.touchesBorder(rect, snapRadius)) {
                    if (!this.edge.exceedsBounds(left, rect, aspectRatio)) {
                        right.offset(-left.snapToBounds(rect));
                        this.edge.applyAspectRatio(aspectRatio);
                    }
                }
                // Right is checked after left, so when both touch the border a second snap can
                // follow the first.
                if (right.touchesBorder(rect, snapRadius)) {
                    if (!this.edge.exceedsBounds(right, rect, aspectRatio)) {
                        left.offset(-right.snapToBounds(rect));
                        this.edge.applyAspectRatio(aspectRatio);
                        return;
                    }
                    return;
                }
                return;
            default:
                this.edge.dragTo(rect, x, y, snapRadius, aspectRatio);
                CropEdge leftEdge = CropEdge.LEFT;
                float leftEdgePosition = leftEdge.position;
                CropEdge topEdge = CropEdge.TOP;
                float topEdgePosition = topEdge.position;
                CropEdge rightEdge = CropEdge.RIGHT;
                float rightEdgePosition = rightEdge.position;
                CropEdge bottomEdge = CropEdge.BOTTOM;
                float bottomEdgePosition = bottomEdge.position;
                int defaultEdgeSize = CropConstants.EDGE_SIZE;
                // Spread the height change evenly over the top and bottom edges
                float height2 = (((rightEdgePosition - leftEdgePosition) / aspectRatio) - (bottomEdgePosition - topEdgePosition)) / 2.0f;
                topEdge.position = topEdgePosition - height2;
                bottomEdge.position = bottomEdgePosition + height2;
                if (topEdge.touchesBorder(rect, snapRadius)) {
                    if (!this.edge.exceedsBounds(topEdge, rect, aspectRatio)) {
                        bottomEdge.offset(-topEdge.snapToBounds(rect));
                        this.edge.applyAspectRatio(aspectRatio);
                    }
                }
                if (bottomEdge.touchesBorder(rect, snapRadius)) {
                    if (!this.edge.exceedsBounds(bottomEdge, rect, aspectRatio)) {
                        topEdge.offset(-bottomEdge.snapToBounds(rect));
                        this.edge.applyAspectRatio(aspectRatio);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
