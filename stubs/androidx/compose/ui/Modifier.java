// Stands in for Compose UI's Modifier (minified G0 = then; Companion.a = the empty modifier): a
// chain of changes made to the view that shows an element.
package androidx.compose.ui;

import android.view.View;

public interface Modifier {
    void apply(View view);

    default Modifier G0(Modifier other) {
        if (other == Companion.a) {
            return this;
        }
        return view -> {
            apply(view);
            other.apply(view);
        };
    }

    final class Companion implements Modifier {
        public static final Companion a = new Companion();

        @Override
        public void apply(View view) {
        }

        @Override
        public Modifier G0(Modifier other) {
            return other;
        }
    }
}
