// Stands in for Material 3's SurfaceKt (minified a = Surface, arguments as the editor passes them): a
// column with a rounded background of the given colour.
package androidx.compose.material3;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

public final class SurfaceKt {

    /**
     * contentColor, both elevations and border are ignored here, and children are not clipped to
     * the shape, unlike Surface, which applies all of these.
     */
    public static void a(Modifier modifier, RoundedCornerShape shape, long color, long contentColor, float tonalElevation, float shadowElevation, Object border, ComposableLambdaImpl content, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        LinearLayout view = composerImpl.child(LinearLayout.class, LinearLayout::new);
        view.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.toArgb(color));
        background.setCornerRadius(shape.radius * view.getResources().getDisplayMetrics().density);
        view.setBackground(background);
        ComposerImpl.modify(view, modifier);
        composerImpl.push(view);
        content.invoke(composer, 0);
        composerImpl.end();
    }
}
