/*
 * A fixed-size grid page for the simple app picker. syncPageItems fills it with one page's slice
 * of the parent's app list, onMeasure gives each child an exact cell size and a pixel position,
 * and onLayout places the children at those positions, shifted to centre the grid. Grid size comes
 * from the orientation and a boolean resource, and cell size from two dimension resources.
 * onLayout only reads the x and y that onMeasure stores, so measurement must run first.
 */
package launcher.d3d.launcher.folder;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import i0.BitmapScaler;

import java.util.List;
import java.util.Set;

import launcher.d3d.launcher.AppInfo;
import launcher.d3d.launcher.FastBitmapDrawable;
import launcher.d3d.launcher.LauncherAppState;
import launcher.d3d.launcher.PagedView$Page;
import launcher.d3d.launcher.Utilities;

final class SimpleCellLayout extends ViewGroup implements PagedView$Page {
    private final SimpleAllAppsView mParent;
    private final int mCellHeight;
    private final int mCellWidth;

    /**
     * Columns and rows per page; syncPageItems multiplies them to get the page size.
     */
    private int mCellCountX;
    private int mCellCountY;

    public SimpleCellLayout(Context context, SimpleAllAppsView parent) {
        super(context);
        mParent = parent;
        Resources res = context.getResources();
        mCellWidth = res.getDimensionPixelSize(2131165915);
        mCellHeight = res.getDimensionPixelSize(2131165914);
        boolean isLandscape = getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        mCellCountX = 4;
        // Portrait gives 2 * 2 = 4 rows and landscape 1 * 2 = 2, so a page holds 16 or 8 apps.
        mCellCountY = (isLandscape ? 1 : 2) * 2;
        // When this boolean resource is true, orientation is ignored and the grid is 7 by 4, which
        // is 28 apps per page.
        if (getResources().getBoolean(2131034127)) {
            mCellCountX = 7;
            mCellCountY = 4;
        }
        LauncherAppState.getInstance(context)
                .getInvariantDeviceProfile().getDeviceProfile(context);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof SimpleCellLayout$LayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new SimpleCellLayout$LayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new SimpleCellLayout$LayoutParams(lp);
    }

    @Override
    public int getPageChildCount() {
        return getChildCount();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Center the grid horizontally inside the measured width
        int width = getPaddingLeft() + getPaddingRight() + mCellCountX * mCellWidth;
        // Example: a measured width of 1080 with four 200 px cells and no padding gives (1080 -
        // 800) / 2 = 140. A grid wider than the view gives a negative offset and spills off both
        // sides.
        int offsetX = (getMeasuredWidth() - width) / 2;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            SimpleCellLayout$LayoutParams lp = (SimpleCellLayout$LayoutParams) child.getLayoutParams();
            int childLeft = offsetX + lp.x;
            int childTop = lp.y;
            child.layout(childLeft, childTop, childLeft + lp.width, childTop + lp.height);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Sizes come only from cell counts and cell dimensions, but the view still needs a bounded
        // spec, so an unbounded parent fails here.
        if (widthSpecMode == MeasureSpec.UNSPECIFIED || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            throw new RuntimeException("SimpleCellLayout cannot have UNSPECIFIED dimensions");
        }
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        final int cw = mCellWidth;
        final int ch = mCellHeight;
        // Only the width mode is checked. Under AT_MOST both dimensions shrink to fit the grid
        // plus padding, while EXACTLY keeps the parent's sizes.
        if (widthSpecMode == MeasureSpec.AT_MOST) {
            widthSpecSize = paddingLeft + paddingRight + (mCellCountX * cw);
            heightSpecSize = paddingTop + paddingBottom + (mCellCountY * ch);
        }
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            SimpleCellLayout$LayoutParams lp = (SimpleCellLayout$LayoutParams) child.getLayoutParams();
            // Margins are taken out of the cell, so a 200 px cell with 10 px side margins gives a
            // 180 px child.
            lp.width = cw - lp.leftMargin - lp.rightMargin;
            lp.height = ch - lp.topMargin - lp.bottomMargin;
            // Example: cell (1, 2) with 200 x 240 cells and 16 px left padding lands at x = 216 +
            // leftMargin and y = paddingTop + 480 + topMargin.
            lp.x = paddingLeft + lp.cellX * cw + lp.leftMargin;
            lp.y = paddingTop + lp.cellY * ch + lp.topMargin;
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
            int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize);
    }

    @Override
    public void removeAllViewsOnPage() {
        removeAllViewsInLayout();
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (child != null) {
            Rect r = new Rect();
            child.getDrawingRect(r);
            requestRectangleOnScreen(r);
        }
    }

    public void syncPageItems(int page) {
        // Clears the previous page's views so repeated syncs don't stack; the addView calls below
        // request a new layout.
        removeAllViewsInLayout();
        final int cntX = mCellCountX;
        final int cntY = mCellCountY;
        int numItemsPerPage = cntX * cntY;
        // With 16 items per page and 40 apps, page 2 covers indices 32 to 39. A page past the end
        // gives an empty range and an empty grid.
        final int startIndex = page * numItemsPerPage;
        List<AppInfo> apps = mParent.mApps;
        Set selected = mParent.mSelectedApps;
        final int endIndex = Math.min(startIndex + numItemsPerPage, apps.size());
        for (int i = startIndex; i < endIndex; ++i) {
            AppInfo appInfo = apps.get(i);
            AppItemLayout item = new AppItemLayout(getContext());
            Bitmap bitmap = appInfo.iconBitmap;
            int iconPadding = Utilities.pxFromDp(48, getContext().getResources().getDisplayMetrics());
            // Scales the icon width to the 48 dp target; for example, a 144 px target over a 192
            // px bitmap gives 0.75.
            float scale = (float) iconPadding / appInfo.iconBitmap.getWidth();
            Drawable drawable = new FastBitmapDrawable(
                    BitmapScaler.scale(bitmap, scale));
            item.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            item.setText(appInfo.title);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            item.setTextColor(AppsSelectActivity.sAppTextColor);
            item.setOnClickListener(mParent);
            item.setChecked(selected.contains(appInfo.componentName));
            // Each side gets a quarter of the width left beside the icon, for example (200 - 144)
            // / 4 = 14 px; an icon wider than the cell sets it to 0.
            int horizontalPadding = (mCellWidth - iconPadding) / 4;
            if (horizontalPadding <= 0) horizontalPadding = 0;
            item.setPadding(horizontalPadding, 20, horizontalPadding, 0);
            item.setTag(appInfo);
            // Row-major placement: with four columns, index 5 becomes column 1, row 1.
            final int index = i - startIndex;
            int x = index % cntX;
            int y = index / cntX;
            SimpleCellLayout$LayoutParams lp = new SimpleCellLayout$LayoutParams(-1, -1);
            lp.cellX = x;
            lp.cellY = y;
            if (0 <= x && x <= cntX - 1 && 0 <= y && y <= cntY - 1) {
                addView(item, lp);
            }
        }
    }
}
