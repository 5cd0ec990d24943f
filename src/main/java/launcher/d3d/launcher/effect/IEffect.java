package launcher.d3d.launcher.effect;

import launcher.d3d.launcher.PagedView;

/**
 * A page transition: places the pages of a paged view for the given scroll position.
 */
public interface IEffect {
    void screenScrolled(PagedView pagedView, int currentPage);
}
