/*
 * Plain holder of one icon shape config, with no behaviour.
 */
package unnamed;

public final class IconStrokeTask {
    public IconShapeConfig config;
}
