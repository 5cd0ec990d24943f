/*
 * Turns workspace pages as the pager scrolls, in one of two styles chosen by mEffectType. For each
 * page, the pager's scroll progress for that page scales a rotation of 12.5 degrees, and mRotateUp
 * sets its sign. Type 0 rotates pages in the screen plane around a pivot far above or below the
 * page and shifts them sideways, like cards on a large wheel. Every other type turns pages about
 * their vertical axis, with the pivot sliding across the page width. Pages that getPageAt returns
 * as null are skipped.
 */
package launcher.d3d.launcher.effect;

import android.view.View;

import launcher.d3d.launcher.PagedView;
import launcher.d3d.launcher.Workspace;

public final class RotateEffect implements IEffect {
    public final int mEffectType;
    private boolean mRotateUp;

    public RotateEffect(final boolean mRotateUp, final int mEffectType) {
        this.mEffectType = mEffectType;
        this.mRotateUp = mRotateUp;
    }

    public final void screenScrolled(final PagedView pagedView, final int currentPage) {
        switch (this.mEffectType) {
            default: {
                for (int i = 0; i < pagedView.getChildCount(); ++i) {
                    final View pageAt = pagedView.getPageAt(i);
                    if (pageAt != null) {
                        final float scrollProgress = pagedView.getScrollProgress(currentPage, i, pageAt);
                        // For example, progress 0.5 with mRotateUp gives 6.25 degrees, and -6.25
                        // without it.
                        final float rotationY = (this.mRotateUp ? 12.5f : -12.5f) * scrollProgress;
                        // The pivot moves from the left edge at progress -1, through the centre at
                        // 0, to the right edge at 1; for example, width 1000 and progress 0.5 put
                        // it at 750.
                        final float pivotX = (1.0f + scrollProgress) * pageAt.getMeasuredWidth() * 0.5f;
                        final float pivotY = pageAt.getMeasuredHeight() * 0.5f;
                        pageAt.setPivotX(pivotX);
                        pageAt.setPivotY(pivotY);
                        pageAt.setRotationY(rotationY);
                    }
                }
                break;
            }
            case 0: {
                final EffectManager effectManager = EffectManager.getInstance();
                final boolean isWorkspace = pagedView instanceof Workspace;
                effectManager.getClass();
                for (int j = 0; j < pagedView.getChildCount(); ++j) {
                    final View pageAt2 = pagedView.getPageAt(j);
                    if (pageAt2 != null) {
                        final float scrollProgress2 = pagedView.getScrollProgress(currentPage, j, pageAt2);
                        final float rotation = (this.mRotateUp ? 12.5f : -12.5f) * scrollProgress2;
                        final float n = pageAt2.getMeasuredWidth() * scrollProgress2;
                        // This is the distance at which half the page width spans 6.25 degrees,
                        // half the full 12.5; for example, width 1000 gives 500/tan(6.25°), about
                        // 4565 pixels.
                        final float n2 = pageAt2.getMeasuredWidth() * 0.5f / (float)Math.tan(Math.toRadians(6.25));
                        final float pivotX2 = pageAt2.getMeasuredWidth() * 0.5f;
                        float pivotY2;
                        if (this.mRotateUp) {
                            // When rotating up the pivot sits that far above the top edge;
                            // otherwise it sits the same distance below the bottom edge.
                            pivotY2 = -n2;
                        }
                        else {
                            pivotY2 = n2 + pageAt2.getMeasuredHeight();
                        }
                        pageAt2.setPivotX(pivotX2);
                        pageAt2.setPivotY(pivotY2);
                        pageAt2.setRotation(rotation);
                        // Shifts the page by progress times its width; for example, progress 0.5
                        // on a width of 1000 moves it 500 pixels.
                        pageAt2.setTranslationX(n);
                    }
                }
                break;
            }
        }
    }
}
