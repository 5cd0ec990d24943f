// Stands in for Compose foundation's SpacerKt (minified a = Spacer, arguments as the editor passes
// them): an empty view of the modifier's size.
package androidx.compose.foundation.layout;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

public final class SpacerKt {

    public static void a(Composer composer, Modifier modifier) {
        ComposerImpl.modify(((ComposerImpl) composer).child(View.class, View::new), modifier);
    }
}
