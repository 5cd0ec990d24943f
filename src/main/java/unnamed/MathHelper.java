package unnamed;

public final class MathHelper {

    /**
     * a * t + b * (1 - u): with u = t, the blend from b (t = 0) to a (t = 1).
     */
    public static float blend(float a, float t, float b, float u) {
        return a * t + b * (1f - u);
    }
}
