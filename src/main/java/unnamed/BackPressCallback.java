package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * While enabled it takes the back press, so back does nothing.
 */
public final class BackPressCallback extends OnBackPressedCallback {

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
    }
}
