package launcher.d3d.launcher;

import android.graphics.Rect;

/**
 * A view that is told the system window insets.
 */
public interface Insettable {
    void setInsets(Rect insets);
}
