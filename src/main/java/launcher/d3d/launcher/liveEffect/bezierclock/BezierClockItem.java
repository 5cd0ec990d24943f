/*
 * LiveEffectItem subtype for the Bezier clock effect, adding nothing beyond the base constructor.
 */
package launcher.d3d.launcher.liveEffect.bezierclock;

import launcher.d3d.launcher.liveEffect.LiveEffectItem;

public final class BezierClockItem extends LiveEffectItem {
    public BezierClockItem(int imageRes, int titleRes, String name) {
        super(imageRes, titleRes, name);
    }
}
