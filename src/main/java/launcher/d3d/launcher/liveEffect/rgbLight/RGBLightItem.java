/*
 * Holds one marquee edge light's colors, cycle time, border type and border width on top of the
 * plain live-effect item, and gives them back unchanged through its getters.
 */
package launcher.d3d.launcher.liveEffect.rgbLight;

import launcher.d3d.launcher.liveEffect.LiveEffectItem;

/**
 * Marquee edge light: a sweep of colors running along the screen border.
 */
public final class RGBLightItem extends LiveEffectItem {
    private final int[] colors;
    private final int cycleTime;
    private final int borderType;
    private final int borderWidth;

    public RGBLightItem(int imageRes, int titleRes, String name, int[] colors, int cycleTime, int borderType, int borderWidth) {
        super(imageRes, titleRes, name);
        this.colors = colors;
        this.cycleTime = cycleTime;
        this.borderType = borderType;
        this.borderWidth = borderWidth;
    }

    /**
     * Returns the very array the constructor was given, not a copy, so a caller's change shows in
     * this item.
     */
    public int[] getColors() {
        return this.colors;
    }

    public int getCycleTime() {
        return this.cycleTime;
    }

    public int getBorderType() {
        return this.borderType;
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }
}
