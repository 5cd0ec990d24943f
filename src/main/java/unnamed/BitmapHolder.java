/*
 * Carries a bitmap with its width, height and name. The constructor ignores the label argument and
 * leaves bitmap null.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapHolder {
    public Bitmap bitmap;
    public final int width;
    public final int height;
    public final String name;

    public BitmapHolder(String label, int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }
}
