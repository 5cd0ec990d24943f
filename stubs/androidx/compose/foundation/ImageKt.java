// Stands in for Compose foundation's ImageKt (minified a = Image(painter), b = Image(bitmap)); an
// image view. Alignment, content scale and alpha stay at the view's defaults.
package androidx.compose.foundation;

import android.widget.ImageView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;

public final class ImageKt {

    /**
     * The changed and defaults masks are ignored here, while in Compose they decide skipping and
     * which parameters take their defaults.
     */
    public static void a(Painter painter, Modifier modifier, BiasAlignment alignment, Object contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageView view = ((ComposerImpl) composer).child(ImageView.class, ImageView::new);
        view.setImageDrawable(painter.drawable);
        view.setColorFilter(colorFilter != null ? colorFilter.asAndroidColorFilter() : null);
        ComposerImpl.modify(view, modifier);
    }

    public static void b(AndroidImageBitmap bitmap, Modifier modifier, Composer composer, int changed, int defaults) {
        ImageView view = ((ComposerImpl) composer).child(ImageView.class, ImageView::new);
        view.setImageBitmap(bitmap.bitmap);
        view.setColorFilter(null);
        ComposerImpl.modify(view, modifier);
    }
}
