// Stands in for Compose UI's TextUnitKt (minified b = the sp extension): a text size in sp packed in
// a long, the float's bits low and the sp type above them.
package androidx.compose.ui.unit;

public final class TextUnitKt {
    public static final long SP = 0x100000000L;

    public static long b(int value) {
        return SP | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
