/*
 * Pairs a raw drawables list, created once, with a settable WallpaperManager reference.
 */
package unnamed;

import android.app.WallpaperManager;

import java.util.ArrayList;

public final class WallpaperHost {
    public final ArrayList drawables = new ArrayList();
    public WallpaperManager wallpaperManager;
}
