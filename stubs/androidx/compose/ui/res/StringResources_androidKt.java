// Stands in for Compose UI's StringResources_androidKt (minified a = stringResource).
package androidx.compose.ui.res;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class StringResources_androidKt {

    public static String a(int id, Composer composer) {
        return ((ComposerImpl) composer).getContext().getString(id);
    }
}
