// Stands in for Material 3's ColorScheme (minified o = onSurface, p = surface, q = onSurfaceVariant).
package androidx.compose.material3;

public final class ColorScheme {
    public final long o;
    public final long p;
    public final long q;

    public ColorScheme(long onSurface, long surface, long onSurfaceVariant) {
        this.o = onSurface;
        this.p = surface;
        this.q = onSurfaceVariant;
    }
}
