package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Cuts the region out of the decoded bitmap and hands it to the receiver.
 */
public final class CropTask implements Runnable {
    public final TaskHolder holder;
    public final BitmapReceiver receiver;
    public final Bitmap bitmap;
    public final Rect region;

    public CropTask(TaskHolder holder, BitmapReceiver receiver, Bitmap bitmap, Rect region) {
        this.holder = holder;
        this.receiver = receiver;
        this.bitmap = bitmap;
        this.region = region;
    }

    @Override
    public void run() {
        BitmapDelivery.deliver(receiver, Bitmap.createBitmap(bitmap, region.left, region.top, region.width(), region.height()));
    }
}
