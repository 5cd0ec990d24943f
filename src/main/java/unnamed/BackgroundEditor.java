package unnamed;

public final class BackgroundEditor {
    public final Background background = new Background();

    public Background getBackground() {
        return background;
    }

    public static final class Background {
        public final Offset offset = new Offset();
        public float rotation;
        public float size;

        public Offset getOffset() {
            return offset;
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
        }

        public void setSize(float size) {
            this.size = size;
        }
    }

    public static final class Offset {
        public float dx;
        public float dy;

        public void setDx(float dx) {
            this.dx = dx;
        }

        public void setDy(float dy) {
            this.dy = dy;
        }
    }
}
