package unnamed;

import android.graphics.Bitmap;

public final class BitmapDelivery {

    public static void deliver(BitmapReceiver receiver, Bitmap bitmap) {
        receiver.onBitmapLoaded(bitmap);
    }
}
