/*
 * Passes a context and an int kind straight to TaskHolder's constructor, adding nothing.
 */
package unnamed;

import android.content.Context;

public final class WallpaperHolderCompat extends TaskHolder {

    public WallpaperHolderCompat(Context context, int kind) {
        super(context, kind);
    }
}
