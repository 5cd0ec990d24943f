/*
 * LiveEffectItem subtype that adds nothing beyond the base constructor.
 */
package launcher.d3d.launcher.liveEffect;

public final class WeatherItem extends LiveEffectItem {
    public WeatherItem(int imageRes, int titleRes, String name) {
        super(imageRes, titleRes, name);
    }
}
