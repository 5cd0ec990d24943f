/*
 * Owns one mutable Gradient whose offset, radius, angle and start-point array are each set by
 * callers.
 */
package unnamed;

public final class GradientEditor {
    public final Gradient gradient = new Gradient();

    public Gradient getGradient() {
        return gradient;
    }

    public static final class Gradient {
        public float offsetX;
        public float offsetY;
        public float radius;
        public float angle;
        /**
         * Starts as a two-element array, and getStartPoints returns this array itself, so writes
         * through it change the gradient.
         */
        public float[] startPoints = new float[2];

        public void setOffsetX(float offsetX) {
            this.offsetX = offsetX;
        }

        public void setOffsetY(float offsetY) {
            this.offsetY = offsetY;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }

        public void setAngle(float angle) {
            this.angle = angle;
        }

        public float[] getStartPoints() {
            return startPoints;
        }

        /**
         * Stores the passed array itself, so later changes to it show in the gradient.
         */
        public void setStartPoints(float[] startPoints) {
            this.startPoints = startPoints;
        }
    }
}
