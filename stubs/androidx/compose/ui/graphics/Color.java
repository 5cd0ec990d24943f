// Stands in for Compose UI's Color: a colour packed in a long with its ARGB in the high 32 bits
// (minified a = value; static f = White).
package androidx.compose.ui.graphics;

public final class Color {
    public static final long f = 0xFFFFFFFF00000000L;

    public final long a;

    public Color(long value) {
        this.a = value;
    }

    public static int toArgb(long value) {
        return (int) (value >>> 32);
    }
}
