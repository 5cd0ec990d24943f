/*
 * Plain holder of a view and whether it was long-pressed.
 */
package unnamed;

import android.view.View;

public final class LongPressState {
    public View view;
    public boolean longPressed;
}
