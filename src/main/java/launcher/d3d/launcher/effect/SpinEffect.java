/*
 * Spins each page in the screen plane by 180 degrees times its scroll progress. When the pager is
 * taller than it is wide, each page is also shifted sideways by half the height-width difference,
 * scaled by progress.
 */
package launcher.d3d.launcher.effect;

import android.view.View;

import launcher.d3d.launcher.PagedView;

public final class SpinEffect implements IEffect {
    public final void screenScrolled(final PagedView pagedView, final int currentPage) {
        for (int i = 0; i < pagedView.getChildCount(); ++i) {
            final View pageAt = pagedView.getPageAt(i);
            if (pageAt != null) {
                final float scrollProgress = pagedView.getScrollProgress(currentPage, i, pageAt);
                pageAt.setRotation(180.0f * scrollProgress);
                if (pagedView.getMeasuredHeight() > pagedView.getMeasuredWidth()) {
                    // For example, height 1600, width 1000 and progress 0.5 give a shift of
                    // -0.5*300 = -150 pixels.
                    pageAt.setTranslationX(-scrollProgress * ((pagedView.getMeasuredHeight() - pagedView.getMeasuredWidth()) / 2.0f));
                }
            }
        }
    }
}
