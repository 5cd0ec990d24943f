/*
 * Chooses a renderer for a LiveEffectItem, gives it the view size and paints each frame into an
 * offscreen ARGB bitmap that is then copied onto the view's canvas. setLiveEffectItem releases any
 * old renderer before building the new one. It then calls onSurfaceCreated and, if the view is
 * already laid out, onSurfaceChanged; onSizeChanged passes later sizes. onDraw posts the next
 * frame only while resumed, so onPause ends the loop after the current frame and onResume starts
 * it again. destroy releases the renderer and recycles the bitmap.
 */
package launcher.d3d.launcher.liveEffect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import launcher.d3d.launcher.liveEffect.bezierclock.BezierClock;
import launcher.d3d.launcher.liveEffect.bezierclock.BezierClockItem;
import launcher.d3d.launcher.liveEffect.particle.PictureParticleRenderer;
import launcher.d3d.launcher.liveEffect.rgbLight.BreathLight;
import launcher.d3d.launcher.liveEffect.rgbLight.BreathLightItem;
import launcher.d3d.launcher.liveEffect.rgbLight.RGBLight;
import launcher.d3d.launcher.liveEffect.rgbLight.RGBLightItem;

import pl.droidsonroids.gif.i;

/**
 * Draws the chosen live effect and keeps it moving while resumed. The clock item is drawn by
 * BezierClock, the marquee by RGBLight, a neon item by BreathLight and every other item as falling
 * or drifting pictures. Each frame is drawn on a canvas of its own, since a renderer may replace
 * the canvas matrix.
 */
public class LiveEffectSurfaceView extends View {
    /**
     * Null when no item is set, when the item is null, or after destroy; onDraw then draws
     * nothing.
     */
    private i mRenderer;
    /**
     * Always the view's current size; it is dropped on a size change and rebuilt lazily by the
     * next onDraw.
     */
    private Bitmap mFrame;
    private Canvas mFrameCanvas;
    /**
     * Starts true, so the first drawn frame keeps the loop running without an explicit onResume.
     */
    private boolean mResumed = true;

    public LiveEffectSurfaceView(Context context) {
        this(context, null);
    }

    public LiveEffectSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLiveEffectItem(LiveEffectItem item) {
        // Released first, so an old renderer is never left holding resources once it is replaced.
        if (this.mRenderer != null) {
            this.mRenderer.release();
            this.mRenderer = null;
        }
        Context context = this.getContext();
        if (item instanceof BezierClockItem) {
            this.mRenderer = new BezierClock(context);
        } else if (item instanceof RGBLightItem) {
            this.mRenderer = new RGBLight(context);
        } else if (item instanceof BreathLightItem) {
            this.mRenderer = new BreathLight(context);
        } else if (item != null) {
            // Animals and footprints drift and fade; weather, flowers and leaves fall.
            int kind = LiveEffectItemHelper.getsAnimalsItems().contains(item) || LiveEffectItemHelper.getFootPrintItems().contains(item) ? 2 : 0;
            // The picture size is 24 dp in pixels, for example 72 px at density 3.0.
            int size = (int) (24 * this.getResources().getDisplayMetrics().density);
            this.mRenderer = new PictureParticleRenderer(context.getDrawable(item.getImageRes()), kind, size);
        }
        if (this.mRenderer != null) {
            this.mRenderer.onSurfaceCreated();
            // Before the first layout the width is 0. In that case onSizeChanged delivers the size
            // instead, so both paths are needed.
            if (this.getWidth() > 0 && this.getHeight() > 0) {
                this.mRenderer.onSurfaceChanged(this.getWidth(), this.getHeight());
            }
        }
        // Draws once; the frame loop then continues only if mResumed is true.
        this.invalidate();
    }

    /**
     * These getters return null unless the current renderer is of that exact type, so callers must
     * check before changing settings.
     */
    public BreathLight getBreathLight() {
        return this.mRenderer instanceof BreathLight ? (BreathLight) this.mRenderer : null;
    }

    public BezierClock getBezierClock() {
        return this.mRenderer instanceof BezierClock ? (BezierClock) this.mRenderer : null;
    }

    public RGBLight getRGBLight() {
        return this.mRenderer instanceof RGBLight ? (RGBLight) this.mRenderer : null;
    }

    public void onPause() {
        // Only stops posting new frames; the renderer and the bitmap are kept.
        this.mResumed = false;
    }

    public void onResume() {
        this.mResumed = true;
        this.invalidate();
    }

    public void destroy() {
        this.mResumed = false;
        if (this.mRenderer != null) {
            this.mRenderer.release();
            this.mRenderer = null;
        }
        if (this.mFrame != null) {
            this.mFrame.recycle();
            this.mFrame = null;
            this.mFrameCanvas = null;
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The old bitmap no longer fits the view, so it is freed here and onDraw allocates one of
        // the new size.
        if (this.mFrame != null) {
            this.mFrame.recycle();
            this.mFrame = null;
            this.mFrameCanvas = null;
        }
        if (this.mRenderer != null && width > 0 && height > 0) {
            this.mRenderer.onSurfaceChanged(width, height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning here also ends the frame loop, because no next frame is posted.
        if (this.mRenderer == null || this.getWidth() <= 0 || this.getHeight() <= 0) {
            return;
        }
        if (this.mFrame == null) {
            this.mFrame = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
            this.mFrameCanvas = new Canvas(this.mFrame);
        }
        // Cleared each frame because the renderers only paint over whatever the bitmap already
        // holds.
        this.mFrame.eraseColor(0);
        // setMatrix(null) returns the frame canvas to identity before each draw.
        this.mFrameCanvas.setMatrix(null);
        this.mRenderer.draw(this.mFrameCanvas);
        canvas.drawBitmap(this.mFrame, 0, 0, null);
        if (this.mResumed) {
            // Schedules the next onDraw for the next display frame, which is what keeps the effect
            // moving.
            this.postInvalidateOnAnimation();
        }
    }
}
