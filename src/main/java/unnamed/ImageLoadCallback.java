/*
 * Plain holder of one image selector activity reference.
 */
package unnamed;

import com.gallery.imageselector.ImageSelectorActivity;

public final class ImageLoadCallback {
    public ImageSelectorActivity activity;
}
