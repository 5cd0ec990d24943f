package launcher.d3d.launcher.pageindicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of dots, one per page, with the current page's dot in the active colour. A sidebar marker
 * sits left of the dots. Tapping a dot goes to its page; tapping the sidebar marker opens the
 * sidebar.
 */
public class PageIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDotRadius;
    private final float mDotGap;
    private int mMarkersCount;
    private int mActiveMarker;
    private int mActiveColor = 0xFFFFFFFF;
    private int mInActiveColor = 0x80FFFFFF;
    private PageIndicator$OnPageIndicatorClickListener mPageClickListener;
    private PageIndicator$OnSideBarIndicatorClickListener mSideBarClickListener;

    public PageIndicator(final Context context) {
        this(context, null);
    }

    public PageIndicator(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final float density = getResources().getDisplayMetrics().density;
        mDotRadius = 3.5f * density;
        mDotGap = 14 * density;
    }

    public void setOnPageIndicatorClickListener(final PageIndicator$OnPageIndicatorClickListener listener) {
        mPageClickListener = listener;
    }

    public void setOnSideBarIndicatorClickListener(final PageIndicator$OnSideBarIndicatorClickListener listener) {
        mSideBarClickListener = listener;
        invalidate();
    }

    public void setMarkersCount(final int count) {
        mMarkersCount = count;
        mActiveMarker = Math.min(mActiveMarker, Math.max(0, count - 1));
        invalidate();
    }

    public int getMarkersCount() {
        return mMarkersCount;
    }

    public void setActiveMarker(final int page) {
        mActiveMarker = page;
        invalidate();
    }

    public int getActiveMarker() {
        return mActiveMarker;
    }

    /** Follows the scroll of the pages: the nearest page's dot is active. */
    public void setScroll(final int currentScroll, final int totalScroll) {
        if (mMarkersCount <= 1 || totalScroll <= 0) {
            setActiveMarker(0);
            return;
        }
        final float pageScroll = totalScroll / (float) (mMarkersCount - 1);
        setActiveMarker(Math.max(0, Math.min(Math.round(currentScroll / pageScroll), mMarkersCount - 1)));
    }

    public void setActiveColor(final int color) {
        mActiveColor = color;
        invalidate();
    }

    public void setInActiveColor(final int color) {
        mInActiveColor = color;
        invalidate();
    }

    private int slotCount() {
        return mMarkersCount + (mSideBarClickListener != null ? 1 : 0);
    }

    private float slotCenterX(final int slot) {
        return getWidth() / 2.0f + (slot - (slotCount() - 1) / 2.0f) * mDotGap;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        final float cy = getHeight() / 2.0f;
        int slot = 0;
        if (mSideBarClickListener != null) {
            final float cx = slotCenterX(slot++);
            mPaint.setColor(mInActiveColor);
            canvas.drawRoundRect(new RectF(cx - mDotRadius, cy - mDotRadius * 1.6f, cx + mDotRadius, cy + mDotRadius * 1.6f),
                    mDotRadius / 2, mDotRadius / 2, mPaint);
        }
        for (int i = 0; i < mMarkersCount; i++) {
            mPaint.setColor(i == mActiveMarker ? mActiveColor : mInActiveColor);
            canvas.drawCircle(slotCenterX(slot++), cy, mDotRadius, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return slotCount() > 0;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP || slotCount() == 0) {
            return true;
        }
        int slot = Math.round((event.getX() - getWidth() / 2.0f) / mDotGap + (slotCount() - 1) / 2.0f);
        slot = Math.max(0, Math.min(slot, slotCount() - 1));
        if (mSideBarClickListener != null) {
            if (slot == 0) {
                mSideBarClickListener.SideBarIndicatorClick();
                return true;
            }
            slot--;
        }
        if (mPageClickListener != null) {
            // a jump over more than one page is made at once, a step to a neighbour is animated
            mPageClickListener.onPageIndicatorClick(slot, Math.abs(slot - mActiveMarker) > 1);
        }
        return true;
    }
}
