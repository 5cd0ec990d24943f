/*
 * Bottom padding tracks the window insets. When a display cutout is reported, the root view gets
 * the cutout's safe bottom inset and its other paddings are set to zero. Otherwise
 * bottom_container, if present, gets the navigation-bar bottom inset and keeps its other paddings.
 * The insets are returned unconsumed, so child views still receive them.
 */
package launcher.d3d.launcher;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.Objects;

final class Launcher$60 implements OnApplyWindowInsetsListener {
    @Override
    @NonNull
    public final WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
        final DisplayCutoutCompat displayCutout = windowInsets.getDisplayCutout();
        Objects.toString(displayCutout);
        if (displayCutout != null) {
            view.setPadding(0, 0, 0, displayCutout.getSafeInsetBottom());
        } else {
            final Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
            final View findViewById = view.findViewById(R.id.bottom_container);
            if (findViewById != null) {
                findViewById.setPadding(findViewById.getPaddingLeft(), findViewById.getPaddingTop(), findViewById.getPaddingRight(), insets.bottom);
            }
        }
        return windowInsets;
    }

    public Launcher$60() {}
}
