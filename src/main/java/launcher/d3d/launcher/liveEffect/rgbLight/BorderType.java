package launcher.d3d.launcher.liveEffect.rgbLight;

/**
 * One marquee border style: its icon and the id stored in pref_marquee_border_type.
 */
public final class BorderType {
    private final int drawableRes;
    private final int id;

    public BorderType(int drawableRes, int id) {
        this.drawableRes = drawableRes;
        this.id = id;
    }

    public int getDrawableRes() {
        return this.drawableRes;
    }

    public int getId() {
        return this.id;
    }
}
