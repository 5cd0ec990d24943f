package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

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

    /** The launcher's default outline, and the rounder square of squircle icons. */
    public static final AdaptiveIconShape DEFAULT = CIRCLE;
    public static final AdaptiveIconShape SQUIRCLE = new AdaptiveIconShape(0.35f);

    /**
     * The outline on a 100 x 100 square; NONE and SQUARE give the whole square.
     */
    public Path getPath() {
        Path path = new Path();
        float radius = 100 * Math.max(0f, cornerRadius);
        path.addRoundRect(new RectF(0, 0, 100, 100), radius, radius, Path.Direction.CW);
        return path;
    }
}
