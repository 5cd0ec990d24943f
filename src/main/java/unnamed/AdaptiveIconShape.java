package unnamed;

/**
 * An icon's outline, held as its corner radius in parts of the side: 0 is a square, 0.5 a circle.
 * NONE is an outline that is none of these.
 */
public final class AdaptiveIconShape {
    public static final AdaptiveIconShape NONE = new AdaptiveIconShape(-1.0f);
    public static final AdaptiveIconShape SQUARE = new AdaptiveIconShape(0.0f);
    public static final AdaptiveIconShape ROUNDED_SQUARE = new AdaptiveIconShape(0.25f);
    public static final AdaptiveIconShape CIRCLE = new AdaptiveIconShape(0.5f);

    public final float cornerRadius;

    public AdaptiveIconShape(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public boolean isCircle() {
        return this.cornerRadius == 0.5f;
    }
}
