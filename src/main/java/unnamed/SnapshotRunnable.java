package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the view into a bitmap, puts it in the box and releases the waiting thread.
 */
public final class SnapshotRunnable implements Runnable {
    public final View view;
    public final ResultBox box;
    public final WaitLatch latch;
    public final int kind;

    public SnapshotRunnable(View view, ResultBox box, WaitLatch latch, int kind) {
        this.view = view;
        this.box = box;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        box.value = bitmap;
        latch.release();
    }
}
