// Stands in for Compose UI's TextStyle: here only a text size (a TextUnitKt long).
package androidx.compose.ui.text;

public final class TextStyle {
    public final long fontSize;

    public TextStyle(long fontSize) {
        this.fontSize = fontSize;
    }
}
