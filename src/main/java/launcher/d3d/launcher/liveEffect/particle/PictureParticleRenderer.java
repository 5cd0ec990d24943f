/*
 * Keeps an array of particles that is rebuilt on each size change. On every draw it advances each
 * particle by the wall-clock time since the previous draw, then stamps the shared Drawable at that
 * particle's position, scale, turn and alpha. Particle coordinates are centred with y pointing up,
 * so draw turns them into canvas coordinates. release drops the particles, after which draw does
 * nothing until onSurfaceChanged runs again.
 */
package launcher.d3d.launcher.liveEffect.particle;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import pl.droidsonroids.gif.i;

/**
 * Draws one picture many times, each copy moved by its own particle: kind 0 falls and tumbles
 * (PictureParticle), kind 2 drifts and fades (Picture3Particle).
 */
public final class PictureParticleRenderer extends i {
    private final Drawable mPicture;
    private final int mKind;
    private final int mSize;
    private Particle[] mParticles;
    private int mWidth;
    private int mHeight;
    private long mLastTime;

    public PictureParticleRenderer(Drawable picture, int kind, int size) {
        this.mPicture = picture;
        this.mKind = kind;
        this.mSize = size;
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
        // Kind 2 gets 10 particles; any other kind gets 14.
        int count = this.mKind == 2 ? 10 : 14;
        this.mParticles = new Particle[count];
        for (int index = 0; index < count; index++) {
            float xMax = width / 2.0f;
            float yMax = height / 2.0f;
            if (this.mKind == 2) {
                this.mParticles[index] = new Picture3Particle(xMax, yMax, index, width, height);
            } else {
                this.mParticles[index] = new PictureParticle(xMax, yMax, index, width, height);
            }
        }
        // Zero means there was no previous frame, so the first draw after a resize advances the
        // particles by 0 ms.
        this.mLastTime = 0;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.mParticles == null) {
            return;
        }
        long now = System.currentTimeMillis();
        long delta = this.mLastTime == 0 ? 0 : now - this.mLastTime;
        this.mLastTime = now;
        int half = this.mSize / 2;
        // Bounds centred on the origin make scale and rotate act about the picture's middle; size
        // 72 gives -36 to 36.
        this.mPicture.setBounds(-half, -half, half, half);
        for (Particle particle : this.mParticles) {
            particle.update(delta);
            canvas.save();
            // Adds half the width to x and subtracts y from half the height; on a 1080x1920
            // surface a particle at (100, 200) lands at (640, 760).
            canvas.translate(this.mWidth / 2.0f + particle.x, this.mHeight / 2.0f - particle.y);
            // A turn about the x or y axis shows as the picture narrowing, one about z as a turn.
            double radians = Math.toRadians(particle.angle);
            // The cosine narrows the picture across the turn: at 90 degrees it is 0 and the
            // picture vanishes, and past 90 it is negative and the picture is mirrored.
            float scaleX = particle.scale * (particle.axisY != 0 ? (float) Math.cos(radians) : 1.0f);
            float scaleY = particle.scale * (particle.axisX != 0 ? (float) Math.cos(radians) : 1.0f);
            canvas.scale(scaleX, scaleY);
            if (particle.axisZ != 0) {
                canvas.rotate(particle.angle * particle.axisZ);
            }
            // Alpha is clamped to 0..1 before scaling to 0..255, because the Drawable is shared
            // and must be set for every particle.
            this.mPicture.setAlpha((int) (Math.max(0.0f, Math.min(1.0f, particle.alpha)) * 255));
            this.mPicture.draw(canvas);
            // Restoring keeps one particle's translate, scale and rotate from adding onto the
            // next.
            canvas.restore();
        }
    }

    @Override
    public void release() {
        this.mParticles = null;
    }
}
