/*
 * PorterDuffColorFilter subtype that passes the color and blend mode straight to the superclass
 * constructor.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class PorterDuffTintFilter extends PorterDuffColorFilter {
    public PorterDuffTintFilter(int color, PorterDuff.Mode mode) {
        super(color, mode);
    }
}
