package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * When enabled, keeps the view's content out of the system bars by padding it with their insets.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final boolean enabled;

    public InsetsListener(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (this.enabled) {
            view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        return insets;
    }
}
