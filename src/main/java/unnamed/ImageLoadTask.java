/*
 * Holds a view, its bitmap, textures, a request target and loaded/loading flags; load hands this
 * task to a DispatchRunnable2 built with 18.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;

/**
 * Loads one surface's image: a snapshot of its view.
 */
public final class ImageLoadTask {
    public final ArrayList textures = new ArrayList();
    public View view;
    public Bitmap bitmap;
    public final Request request = new Request();
    public boolean loaded;
    public boolean loading;

    public void load() {
        // run is called directly, so the dispatched work happens on the caller's thread.
        new DispatchRunnable2(this, 18).run();
    }

    public static final class Request {
        public Object target;
    }
}
