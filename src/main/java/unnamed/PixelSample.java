package unnamed;

/**
 * What IconShapeProcessor.processIcon finds in an icon: how far its opaque part must grow to fill
 * the bitmap (scale), how far that part sits from the centre, its outline and its background colour.
 */
public final class PixelSample {
    public float scale;
    public float offsetX;
    public float offsetY;
    public AdaptiveIconShape shape;
    public int backgroundColor;

    public PixelSample(float scale, float offsetX, float offsetY, AdaptiveIconShape shape, int backgroundColor) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
    }

    public int flags;
    public float alpha;
}
