// Stands in for Compose UI's BiasAlignment: an alignment held as an Android gravity.
package androidx.compose.ui;

public class BiasAlignment implements Alignment {
    public final int gravity;

    public BiasAlignment(int gravity) {
        this.gravity = gravity;
    }

    public static final class Vertical extends BiasAlignment {
        public Vertical(int gravity) {
            super(gravity);
        }
    }

    public static final class Horizontal extends BiasAlignment {
        public Horizontal(int gravity) {
            super(gravity);
        }
    }
}
