// Stands in for Compose UI's PainterResources_androidKt (minified a = painterResource).
package androidx.compose.ui.res;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.painter.Painter;

public final class PainterResources_androidKt {

    public static Painter a(int id, Composer composer) {
        return new Painter(((ComposerImpl) composer).getContext().getDrawable(id));
    }
}
