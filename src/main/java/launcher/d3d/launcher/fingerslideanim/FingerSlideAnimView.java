package launcher.d3d.launcher.fingerslideanim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.lib.request.Request;

import java.util.ArrayList;

/**
 * Leaves a trail of the chosen magic-finger pictures where the finger slides over the launcher;
 * each picture runs through the item's frames and fades. With anim, start() also draws the trail
 * once along a sample swipe, so a new choice shows at once. Touches come through
 * handleTouchEvent and count only while the view is enabled.
 */
public class FingerSlideAnimView extends View {
    private static final int LIFE_TIME = 600;
    private static final int DEMO_TIME = 500;
    // Each point: x, y and the time it was added.
    private final ArrayList<long[]> mTrail = new ArrayList<>();
    private Drawable[] mFrames;
    private boolean mWithAnim;
    private long mDemoStart;
    private final int mSize;

    public FingerSlideAnimView(Context context) {
        super(context);
        this.mSize = (int) (32 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * An item with resource ids uses those drawables as frames; a downloaded item uses its cached
     * preview; the "none" item has no frames.
     */
    public void setResourceIDsWithAnim(MagicFingerItem item, boolean withAnim) {
        Context context = this.getContext();
        Drawable[] frames = null;
        int[] ids = item.getResourcesIDs();
        if (ids != null && ids.length > 0) {
            frames = new Drawable[ids.length];
            for (int index = 0; index < ids.length; index++) {
                frames[index] = context.getDrawable(ids[index]);
            }
        } else if (item.getData() != null && item.getData().length > 0) {
            Bitmap bitmap = Request.Companion.getCachedBitmap(context, item.getData()[0], item.getPreviewUrl());
            if (bitmap != null) {
                frames = new Drawable[]{new BitmapDrawable(context.getResources(), bitmap)};
            }
        }
        this.mFrames = frames;
        this.mWithAnim = withAnim;
    }

    public void start() {
        this.mTrail.clear();
        this.mDemoStart = this.mWithAnim && this.mFrames != null ? System.currentTimeMillis() : 0;
        this.invalidate();
    }

    public void handleTouchEvent(MotionEvent event) {
        if (!this.isEnabled() || this.mFrames == null) {
            return;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            this.addPoint(event.getX(), event.getY(), System.currentTimeMillis());
        }
    }

    private void addPoint(float x, float y, long time) {
        // Points closer than half a picture to the last one are skipped.
        if (!this.mTrail.isEmpty()) {
            long[] last = this.mTrail.get(this.mTrail.size() - 1);
            if (Math.hypot(last[0] - x, last[1] - y) < this.mSize / 2.0f) {
                return;
            }
        }
        this.mTrail.add(new long[]{(long) x, (long) y, time});
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.mFrames == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (this.mDemoStart != 0) {
            // The sample swipe runs from the lower left to the upper right of the middle third.
            float progress = Math.min(1.0f, (now - this.mDemoStart) / (float) DEMO_TIME);
            this.addPoint(this.getWidth() * (0.25f + 0.5f * progress), this.getHeight() * (0.6f - 0.2f * progress), now);
            if (progress >= 1.0f) {
                this.mDemoStart = 0;
            }
        }
        int half = this.mSize / 2;
        for (int index = this.mTrail.size() - 1; index >= 0; index--) {
            long[] point = this.mTrail.get(index);
            long age = now - point[2];
            if (age >= LIFE_TIME) {
                this.mTrail.remove(index);
                continue;
            }
            Drawable frame = this.mFrames[(int) (age * this.mFrames.length / LIFE_TIME)];
            frame.setBounds((int) point[0] - half, (int) point[1] - half, (int) point[0] + half, (int) point[1] + half);
            frame.setAlpha((int) (255 * (1.0f - age / (float) LIFE_TIME)));
            frame.draw(canvas);
        }
        if (!this.mTrail.isEmpty() || this.mDemoStart != 0) {
            this.postInvalidateOnAnimation();
        }
    }
}
