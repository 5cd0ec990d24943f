// Stands in for Compose UI's ComposedModifierKt (minified c = materializeModifier); the stand-in's
// modifiers need no materializing.
package androidx.compose.ui;

import androidx.compose.runtime.Composer;

public final class ComposedModifierKt {

    public static Modifier c(Composer composer, Modifier modifier) {
        return modifier;
    }
}
