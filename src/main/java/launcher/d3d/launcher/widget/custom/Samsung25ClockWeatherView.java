/*
 * Declares an empty final class with no fields or methods.
 */
package launcher.d3d.launcher.widget.custom;

public final class Samsung25ClockWeatherView {
}
