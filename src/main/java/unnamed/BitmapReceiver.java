package unnamed;

import android.graphics.Bitmap;

public interface BitmapReceiver {
    void onBitmapLoaded(Bitmap bitmap);
}
