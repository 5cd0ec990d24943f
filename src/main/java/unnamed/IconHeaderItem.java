package unnamed;

/**
 * A heading row of the icon-pack icon grid.
 */
public final class IconHeaderItem extends IconListItem {
    public final String title;

    public IconHeaderItem(String title) {
        this.title = title;
    }
}
