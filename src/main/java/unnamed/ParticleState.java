/*
 * Holds one particle's motion and look, refilled by randomize(), which needs random set first and
 * draws from it in a fixed order; only direction comes from Math.random instead.
 */
package unnamed;

import java.util.Random;

public final class ParticleState {
    public float alpha;
    public float angle;
    public float drift;
    public float fallSpeed;
    public Random random;
    public float scale;
    public float size;
    public float spin;
    public float rotation;
    public int direction;

    public final void randomize() {
        Random random = this.random;
        this.size = DayLabelFormatter.nextInRange(random, 2.0f, 1.0f);
        random.nextFloat();
        this.angle = (float) (random.nextFloat() * 3.141592653589793d);
        this.spin = (float) ((random.nextFloat() * 3.141592653589793d) / 16.0d + 0.09817477042468103d);
        this.scale = DayLabelFormatter.nextInRange(random, 1.5f, 1.0f);
        float nextFloat = random.nextFloat() * 0.0075f;
        this.fallSpeed = nextFloat;
        // Draws at or below 0.005 become 0.004: a draw of 0.5 gives 0.00375 and ends as 0.004,
        // while 0.8 gives 0.006 and is kept.
        if (nextFloat <= 0.005d) {
            nextFloat = 0.004f;
        }
        this.fallSpeed = nextFloat;
        this.drift = random.nextFloat() * 0.001f;
        if (!random.nextBoolean()) {
            this.drift = -this.drift;
        }
        // Alpha is random only when both booleans come up true, one chance in four; otherwise it
        // stays fully opaque.
        if (!random.nextBoolean() || !random.nextBoolean()) {
            this.alpha = 1.0f;
        } else {
            this.alpha = random.nextFloat();
        }
        if (Math.random() < 0.5d) {
            this.direction = -1;
        } else {
            this.direction = 1;
        }
    }
}
