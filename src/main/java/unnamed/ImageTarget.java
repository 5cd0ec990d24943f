/*
 * Plain holder of a single bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ImageTarget {
    public Bitmap bitmap;
}
