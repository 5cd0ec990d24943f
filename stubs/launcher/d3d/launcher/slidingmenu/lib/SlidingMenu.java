// Stand-in for the SlidingMenu library (jfeinstein's SlidingMenu, which the app keeps under this
// package and which no registry serves): a menu view behind the content view; showing the menu
// slides the content aside, and with sliding enabled a swipe from the left edge drags it open.
package launcher.d3d.launcher.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Unlike the library's SlidingMenu, which extends RelativeLayout and sizes the menu from a behind
 * offset or width the app sets, this stub is a bare ViewGroup whose menu always spans 80% of its
 * own width (getMenuWidth).
 */
public class SlidingMenu extends ViewGroup {
    private static final int DURATION = 250;
    private View mMenu;
    private View mContent;
    private float mOffset;
    private boolean mSlidingEnabled = true;
    private final int mTouchSlop;
    private final int mEdgeWidth;
    private float mDownX;
    private float mDownOffset;
    private boolean mDragging;
    private boolean mTracking;
    private ValueAnimator mAnimator;
    private OnOpenedListener mOpenedListener;
    private OnClosedListener mClosedListener;

    public SlidingMenu(final Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A closed menu opens by drag only from this fixed 24 dp strip at the left edge. The
        // library's touch modes for the content (margin, full screen, none), chosen with
        // setTouchModeAbove, are not modelled.
        mEdgeWidth = (int) (24 * context.getResources().getDisplayMetrics().density);
    }

    public void setMenu(final View menu) {
        if (mMenu != null) {
            removeView(mMenu);
        }
        mMenu = menu;
        addView(menu, 0);
    }

    public void setContent(final View content) {
        if (mContent != null) {
            removeView(mContent);
        }
        mContent = content;
        addView(content);
    }

    public void setSlidingEnabled(final boolean enabled) {
        mSlidingEnabled = enabled;
    }

    public void setOnOpenedListener(final OnOpenedListener listener) {
        mOpenedListener = listener;
    }

    public void setOnClosedListener(final OnClosedListener listener) {
        mClosedListener = listener;
    }

    private int getMenuWidth() {
        return (int) (getWidth() * 0.8f);
    }

    public boolean isMenuShowing() {
        return getMenuWidth() > 0 && mOffset >= getMenuWidth();
    }

    public void showMenu(final boolean animate) {
        scrollToOffset(getMenuWidth(), animate);
    }

    public void showContent(final boolean animate) {
        scrollToOffset(0, animate);
    }

    /**
     * Listeners hear only when a scroll settles. The library's OnOpenListener and OnCloseListener,
     * told as the move begins, have no counterpart in this stub.
     */
    private void scrollToOffset(final float target, final boolean animate) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (!animate) {
            setOffset(target);
            onSettled(target);
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                setOffset((float) animation.getAnimatedValue());
                if (animation.getAnimatedFraction() >= 1.0f) {
                    onSettled(target);
                }
            }
        });
        mAnimator.start();
    }

    private void onSettled(final float target) {
        if (target > 0) {
            if (mOpenedListener != null) {
                mOpenedListener.onOpened();
            }
        } else if (mClosedListener != null) {
            mClosedListener.onClosed();
        }
    }

    private void setOffset(final float offset) {
        mOffset = Math.max(0, Math.min(offset, getMenuWidth()));
        if (mContent != null) {
            mContent.setTranslationX(mOffset);
        }
        if (mMenu != null) {
            mMenu.setVisibility(mOffset > 0 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (mContent != null) {
            mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (mMenu != null) {
            mMenu.measure(MeasureSpec.makeMeasureSpec((int) (width * 0.8f), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        if (mMenu != null) {
            mMenu.layout(0, 0, mMenu.getMeasuredWidth(), mMenu.getMeasuredHeight());
            mMenu.setVisibility(mOffset > 0 ? VISIBLE : INVISIBLE);
        }
        if (mContent != null) {
            mContent.layout(0, 0, r - l, b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownOffset = mOffset;
                mDragging = false;
                // a touch on the content beside an open menu closes the menu
                mTracking = (mSlidingEnabled && mOffset == 0 && mDownX < mEdgeWidth) || (mOffset > 0 && mDownX >= mOffset);
                return mOffset > 0 && mDownX >= mOffset;
            case MotionEvent.ACTION_MOVE:
                if (mTracking && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                return mDragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        if (!mTracking) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    setOffset(mDownOffset + ev.getX() - mDownX);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    scrollToOffset(mOffset > getMenuWidth() / 2.0f ? getMenuWidth() : 0, true);
                } else if (mOffset > 0) {
                    showContent(true);
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrollToOffset(mDownOffset, true);
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnClosedListener {
        void onClosed();
    }
}
