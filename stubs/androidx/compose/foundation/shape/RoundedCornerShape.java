// Stands in for Compose foundation's RoundedCornerShape: a corner radius in dp.
package androidx.compose.foundation.shape;

public final class RoundedCornerShape {
    public final float radius;

    public RoundedCornerShape(float radius) {
        this.radius = radius;
    }
}
