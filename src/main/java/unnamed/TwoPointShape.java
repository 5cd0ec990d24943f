/*
 * Stores a shape's start and end points as Vector2 values, along with scale, alpha and speed
 * values that all start at 1.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;

public final class TwoPointShape extends ShapeBase {
    /**
     * The constructor leaves this unset, so it stays null until assigned.
     */
    public Vector2 direction;
    public final Vector2 startPoint;
    public final Vector2 endPoint;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float alpha = 1.0f;
    public final float baseScale = 1.0f;
    public float speed = 1.0f;

    public TwoPointShape(float startX, float startY, float endX ,float endY) {
        super(startX, startY, endX, endY);

        endPoint = new Vector2(endX, endY);
        startPoint = new Vector2(startX, startY);
        new Vector2(startX, startY);
        new Vector2(startX, startY);
    }
}
