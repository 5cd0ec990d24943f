/*
 * Owns one Shadow whose radius, angle and opacity are set through plain setters.
 */
package unnamed;

public final class ShadowEditor {
    public final Shadow shadow = new Shadow();

    /**
     * Returns the same Shadow object on every call, so changes made through it are seen by every
     * holder of this editor.
     */
    public Shadow getShadow() {
        return shadow;
    }

    public static final class Shadow {
        public float radius;
        public float angle;
        public float opacity;

        public void setRadius(float radius) {
            this.radius = radius;
        }

        public void setAngle(float angle) {
            this.angle = angle;
        }

        public void setOpacity(float opacity) {
            this.opacity = opacity;
        }
    }
}
