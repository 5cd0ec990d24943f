/*
 * Holds current and target x and y offsets plus a GLSurfaceView.
 */
package unnamed;

import android.opengl.GLSurfaceView;

public final class ParallaxOffsetTask {
    public float offsetX;
    public float offsetY;
    public float targetX;
    public float targetY;
    public GLSurfaceView surfaceView;
}
