package launcher.d3d.launcher;

/**
 * A page of a PagedView that holds its own children.
 */
public interface PagedView$Page {
    int getPageChildCount();

    void removeAllViewsOnPage();
}
