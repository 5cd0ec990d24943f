// Stands in for Compose foundation's RoundedCornerShapeKt (minified b = a rounded corner shape of
// the editor's surface).
package androidx.compose.foundation.shape;

public final class RoundedCornerShapeKt {

    public static RoundedCornerShape b() {
        return new RoundedCornerShape(16.0f);
    }
}
