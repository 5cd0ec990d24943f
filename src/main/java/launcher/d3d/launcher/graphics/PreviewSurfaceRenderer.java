package launcher.d3d.launcher.graphics;

/**
 * Shows a home-screen preview on a surface.
 */
public abstract class PreviewSurfaceRenderer {
    public abstract void destroy();
}
