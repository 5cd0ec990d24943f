/*
 * Forwards every scroll-state change and every scroll movement of a RecyclerView to a static hook
 * on ImageSelectorActivity, passing the activity held since construction. Both callbacks call the
 * superclass first and pass on neither the state nor the offsets.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.ImageSelectorActivity;

public final class ImageSelectorScrollListener extends RecyclerView.OnScrollListener {
    public final ImageSelectorActivity activity;

    public ImageSelectorScrollListener(ImageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        ImageSelectorActivity.e(this.activity);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        ImageSelectorActivity.e(this.activity);
    }
}
