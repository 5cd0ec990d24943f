package unnamed;

public final class BlurEditor {
    public final Blur blur = new Blur();

    public Blur getBlur() {
        return blur;
    }

    public static final class Blur {
        public float offsetX;
        public float offsetY;
        public float angle;
        public float size;

        public void setOffsetX(float offsetX) {
            this.offsetX = offsetX;
        }

        public void setOffsetY(float offsetY) {
            this.offsetY = offsetY;
        }

        public void setAngle(float angle) {
            this.angle = angle;
        }

        public void setSize(float size) {
            this.size = size;
        }
    }
}
