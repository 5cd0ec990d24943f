package launcher.d3d.launcher.folder;

/**
 * Where one icon of a folder preview is drawn: its offset inside the preview and its scale.
 */
public class PreviewItemDrawingParams {
    public float transX;
    public float transY;
    public float scale;
    public float overlayAlpha;

    public PreviewItemDrawingParams(final float transX, final float transY, final float scale, final float overlayAlpha) {
        this.transX = transX;
        this.transY = transY;
        this.scale = scale;
        this.overlayAlpha = overlayAlpha;
    }

    public void update(final float transX, final float transY, final float scale) {
        this.transX = transX;
        this.transY = transY;
        this.scale = scale;
    }
}
