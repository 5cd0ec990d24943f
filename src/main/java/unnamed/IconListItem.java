package unnamed;

/**
 * An entry of the icon-pack icon grid.
 */
public abstract class IconListItem {
}
