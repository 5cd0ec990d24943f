// Stands in for Compose foundation's WindowInsetsKt (minified a = the system bars' insets).
package androidx.compose.foundation.layout;

public final class WindowInsetsKt {
    private static final WindowInsets systemBars = new WindowInsets();

    public static WindowInsets a() {
        return systemBars;
    }
}
