package launcher.d3d.launcher.liveEffect.rgbLight;

import launcher.d3d.launcher.liveEffect.LiveEffectItem;

/**
 * Neon-light item drawn as a glow breathing on the left and right edges.
 */
public final class BreathLightItem extends LiveEffectItem {
    public BreathLightItem(int imageRes, int titleRes, String name) {
        super(imageRes, titleRes, name);
    }
}
