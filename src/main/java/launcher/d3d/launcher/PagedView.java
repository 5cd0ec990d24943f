/*
 * Lays its children side by side, one padded view width plus mPageSpacing apart, and shows one at
 * a time by scrolling horizontally. A horizontal touch move beyond the paging slop becomes a drag
 * that scrolls directly; on release, snapToPage animates the scroll to a chosen page with a
 * ValueAnimator. mCurrentPage is the settled page and mNextPage the snap target, -1 when none.
 * Each time a page settles, onPageEndTransition updates the page indicator and runs a one-shot
 * callback.
 */
package launcher.d3d.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import launcher.d3d.launcher.pageindicators.PageIndicator;

/**
 * A row of full-width pages scrolled sideways; a swipe or a fling moves to the next page and a
 * released drag snaps to the nearest one.
 */
public abstract class PagedView extends ViewGroup implements ViewGroup.OnHierarchyChangeListener {
    protected static final int PAGE_SNAP_ANIMATION_DURATION = 350;
    /**
     * Fling threshold in dp per second, scaled by mDensity on release, e.g. 250 × 3.0 = 750 px/s
     * on a density-3 screen.
     */
    private static final int MIN_FLING_VELOCITY = 250;

    protected int mCurrentPage;
    /**
     * -1 means no snap is pending.
     */
    protected int mNextPage = -1;
    /**
     * Scroll offset of the last page, set in onLayout; it bounds dragging and gives the indicator
     * its range.
     */
    protected int mMaxScrollX;
    protected int mPageSpacing;
    public boolean mIsPageInTransition;
    protected boolean mContentIsRefreshable = true;
    protected PageIndicator mPageIndicator;
    private final int mPageIndicatorViewId;
    /**
     * The running snap; cancelSnap clears it before cancelling so the old animator's end listener
     * does not clear a newer one.
     */
    private ValueAnimator mSnapAnimator;
    private final int mTouchSlop;
    private final float mDensity;
    private VelocityTracker mVelocityTracker;
    private float mDownMotionX;
    private float mLastMotionX;
    private boolean mIsBeingDragged;
    /**
     * One-shot callback that onPageEndTransition runs and clears.
     */
    private Runnable mPageEndCallback;

    public PagedView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagedView, defStyle, 0);
        // -1 when the attribute is absent, in which case initParentViews looks nothing up.
        mPageIndicatorViewId = a.getResourceId(R.styleable.PagedView_pageIndicator, -1);
        a.recycle();
        mTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        mDensity = getResources().getDisplayMetrics().density;
        // Listens to its own child changes to keep the indicator's marker count and mCurrentPage
        // in range.
        setOnHierarchyChangeListener(this);
    }

    /** Finds the page indicator named by the pageIndicator attribute inside the parent. */
    public void initParentViews(final View parent) {
        if (mPageIndicatorViewId > -1) {
            mPageIndicator = (PageIndicator) parent.findViewById(mPageIndicatorViewId);
            if (mPageIndicator != null) {
                mPageIndicator.setMarkersCount(getChildCount());
            }
        }
    }

    public PageIndicator getPageIndicator() {
        return mPageIndicator;
    }

    /** Rebuilds the pages from data; views that hold data override it. */
    public void syncPages() {
    }

    /** Fills one page from data; views that hold data override it. */
    public void syncPageItems(final int page, final boolean immediate) {
    }

    public void setPageSpacing(final int pageSpacing) {
        mPageSpacing = pageSpacing;
        requestLayout();
    }

    public int getPageCount() {
        return getChildCount();
    }

    public View getPageAt(final int index) {
        return getChildAt(index);
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int getNextPage() {
        // During a snap this is the target page, otherwise the settled one.
        return mNextPage != -1 ? mNextPage : mCurrentPage;
    }

    protected int getPageWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    protected int getScrollForPage(final int index) {
        // Page stride is page width plus spacing; e.g. width 1080, no padding and spacing 40 puts
        // page 2 at scroll 2240.
        return index * (getPageWidth() + mPageSpacing);
    }

    public void setCurrentPage(final int currentPage) {
        // Cancelling first keeps a running snap from scrolling away after this jump.
        cancelSnap();
        if (getChildCount() == 0) {
            return;
        }
        // Clamped to the valid range, e.g. 7 with 5 pages becomes 4.
        mCurrentPage = Math.max(0, Math.min(currentPage, getPageCount() - 1));
        mNextPage = -1;
        scrollTo(getScrollForPage(mCurrentPage), 0);
        // A jump counts as a finished transition: the indicator updates and any pending end
        // callback runs.
        onPageEndTransition();
        invalidate();
    }

    public void snapToPage(final int whichPage) {
        snapToPage(whichPage, PAGE_SNAP_ANIMATION_DURATION);
    }

    /** Snaps to the page and runs the callback once the page transition has ended. */
    public void snapToPage(final Runnable onComplete, final int whichPage) {
        // Replaces any earlier pending callback; a cancelled snap never reaches
        // onPageEndTransition, so the callback then waits for the next settled page.
        mPageEndCallback = onComplete;
        snapToPage(whichPage, PAGE_SNAP_ANIMATION_DURATION);
    }

    protected void snapToPage(int whichPage, final int duration) {
        // With no pages, min gives -1 and max lifts it to 0.
        whichPage = Math.max(0, Math.min(whichPage, getPageCount() - 1));
        // cancelSnap resets mNextPage, so it must run before the new target is stored.
        cancelSnap();
        mNextPage = whichPage;
        mIsPageInTransition = true;
        // Animates from the current scroll, so a snap started mid-drag carries on from where the
        // finger left the pages.
        final ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), getScrollForPage(whichPage));
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                scrollTo((int) animation.getAnimatedValue(), 0);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd also fires after a cancel, so this flag stops a cancelled snap from
            // committing its page.
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(final Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                // The field is cleared only if it still refers to this animator, since a newer
                // snap may already have replaced it.
                if (mSnapAnimator == animation) {
                    mSnapAnimator = null;
                }
                if (!mCancelled && mNextPage != -1) {
                    // Clamped again because pages may have been removed while the animation ran.
                    mCurrentPage = Math.max(0, Math.min(mNextPage, getPageCount() - 1));
                    mNextPage = -1;
                    onPageEndTransition();
                }
            }
        });
        mSnapAnimator = animator;
        animator.start();
    }

    private boolean isSnapping() {
        return mSnapAnimator != null && mSnapAnimator.isRunning();
    }

    private void cancelSnap() {
        if (mSnapAnimator != null) {
            final ValueAnimator animator = mSnapAnimator;
            mSnapAnimator = null;
            animator.cancel();
            // The pending target is dropped; a cancelled snap leaves mCurrentPage unchanged.
            mNextPage = -1;
        }
    }

    /** Called when a snap or a jump to a page has ended. */
    public void onPageEndTransition() {
        mIsPageInTransition = false;
        if (mPageIndicator != null) {
            mPageIndicator.setActiveMarker(mCurrentPage);
        }
        final Runnable callback = mPageEndCallback;
        // Cleared before running, so a callback that queues another snap with a new callback does
        // not have it wiped.
        mPageEndCallback = null;
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * How far a page is from the centre of the screen: 0 when centred, -1 or 1 one page away.
     */
    public float getScrollProgress(final int screenCenter, final int page, final View v) {
        final int pageWidth = getPageWidth() + mPageSpacing;
        // Before measuring, the width is 0; returning 0 avoids dividing by zero.
        if (pageWidth <= 0) {
            return 0;
        }
        final int pageCenter = getScrollForPage(page) + getPageWidth() / 2;
        // E.g. width 1000 and no spacing: page 1's centre is 1000 + 500 = 1500, and screen centre
        // 1000 gives (1000 − 1500) / 1000 = −0.5.
        final float progress = (screenCenter - pageCenter) / (float) pageWidth;
        return Math.max(-1.0f, Math.min(progress, 1.0f));
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the spec sizes whatever their mode, and measures every page to exactly the padded
        // area.
        setMeasuredDimension(width, height);
        final int childWidth = width - getPaddingLeft() - getPaddingRight();
        final int childHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            // Page i starts at the left padding plus its scroll offset, so scrolling to
            // getScrollForPage(i) brings it to the padded edge.
            final int left = getPaddingLeft() + getScrollForPage(i);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        mMaxScrollX = count > 0 ? getScrollForPage(count - 1) : 0;
        // Pins the scroll to the current page only when no snap, pending target or drag owns it,
        // e.g. after a resize changes the page width.
        if (!isSnapping() && mNextPage == -1 && !mIsBeingDragged && count > 0) {
            mCurrentPage = Math.max(0, Math.min(mCurrentPage, count - 1));
            scrollTo(getScrollForPage(mCurrentPage), 0);
        }
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mPageIndicator != null) {
            // Reports the raw scroll against the last page's offset so the indicator can place its
            // marker between pages.
            mPageIndicator.setScroll(l, mMaxScrollX);
        }
    }

    @Override
    public void onChildViewAdded(final View parent, final View child) {
        if (mPageIndicator != null) {
            mPageIndicator.setMarkersCount(getChildCount());
        }
    }

    @Override
    public void onChildViewRemoved(final View parent, final View child) {
        // Keeps mCurrentPage valid when trailing pages are removed; it becomes 0 when none remain.
        if (mCurrentPage >= getChildCount()) {
            mCurrentPage = Math.max(0, getChildCount() - 1);
        }
        if (mPageIndicator != null) {
            mPageIndicator.setMarkersCount(getChildCount());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownMotionX = mLastMotionX = ev.getX();
                // A down during a running snap is intercepted at once, so the finger grabs the
                // moving pages.
                mIsBeingDragged = isSnapping();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && Math.abs(ev.getX() - mDownMotionX) > mTouchSlop) {
                    mIsBeingDragged = true;
                    // Resetting the last X here keeps the first drag step from jumping by the
                    // whole slop.
                    mLastMotionX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // With no pages the gesture is not consumed.
        if (getChildCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            // Obtained lazily and recycled on up or cancel.
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any snap so the finger takes over the scroll.
                cancelSnap();
                mDownMotionX = mLastMotionX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && Math.abs(ev.getX() - mDownMotionX) > mTouchSlop) {
                    mIsBeingDragged = true;
                }
                if (mIsBeingDragged) {
                    final float x = ev.getX();
                    // Moving the finger left lowers x and so raises the scroll, bringing later
                    // pages in.
                    final int newScroll = (int) (getScrollX() + mLastMotionX - x);
                    mLastMotionX = x;
                    mIsPageInTransition = true;
                    // Overscroll stops a third of a page past either end, e.g. from −360 to
                    // mMaxScrollX + 360 for 1080-wide pages.
                    scrollTo(Math.max(-getPageWidth() / 3, Math.min(newScroll, mMaxScrollX + getPageWidth() / 3)), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    // Velocity is measured in pixels per second to match the scaled fling
                    // threshold.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    final float velocity = mVelocityTracker.getXVelocity();
                    final int pageWidth = getPageWidth() + mPageSpacing;
                    // Nearest page by position; e.g. stride 1080 and scroll 1700 gives 1.57,
                    // rounded to page 2.
                    int page = pageWidth > 0 ? Math.round(getScrollX() / (float) pageWidth) : mCurrentPage;
                    if (Math.abs(velocity) > MIN_FLING_VELOCITY * mDensity) {
                        // A fast fling overrides position: leftward (negative) velocity moves one
                        // page forward from mCurrentPage, rightward one back; snapToPage clamps at
                        // the ends.
                        page = velocity < 0 ? mCurrentPage + 1 : mCurrentPage - 1;
                    }
                    snapToPage(page);
                }
                mIsBeingDragged = false;
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    // A cancelled drag snaps back to the settled page.
                    snapToPage(mCurrentPage);
                }
                mIsBeingDragged = false;
                releaseVelocityTracker();
                break;
        }
        // Consumes every event while pages exist, so it receives the rest of the gesture.
        return true;
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    protected boolean checkLayoutParams(final ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(final ViewGroup.LayoutParams p) {
        // Only width and height carry over from the given params.
        return new LayoutParams(p.width, p.height);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(final AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(final int width, final int height) {
            super(width, height);
        }

        public LayoutParams(final Context context, final AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
