/*
 * A paged grid of installed apps in which each tap toggles an app's ComponentName in an ordered
 * selection set. init builds the list from a copy of the model's all-apps data, puts the
 * preselected apps first, computes the page count and posts a page rebuild. syncPages then creates
 * one SimpleCellLayout per page. init and every toggle report the total and selected counts to the
 * listener, which is cast to AppsSelectActivity.
 */
package launcher.d3d.launcher.folder;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

import launcher.d3d.launcher.AppInfo;
import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.LauncherAppState;
import launcher.d3d.launcher.LauncherModel;
import launcher.d3d.launcher.PagedView;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;
import launcher.d3d.launcher.pageindicators.PageIndicator;

class SimpleAllAppsView extends PagedView implements View.OnClickListener {
	private final LauncherModel mModel;
	protected ArrayList mApps;
	private final int mWidth;
	private final int mHeight;
	public final static int NONE = 0;
	/**
	 * The LinkedHashSet keeps the selection order and ignores duplicate components;
	 * AppsSelectActivity fills it before calling init.
	 */
	protected final LinkedHashSet<ComponentName> mSelectedApps;
	private SimpleAllAppsView$OnAppsSelectListener onAppsSelectListener = null;
	private PageIndicator mPageIndicator;
	private int mAllAppsSize;
	private LinearLayout mLinearLayout;
	private int mPages;

	public SimpleAllAppsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SimpleAllAppsView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, 0);
		this.mContentIsRefreshable = false;
		mModel = LauncherAppState.getInstance(context).getModel();
		this.setAlwaysDrawnWithCacheEnabled(false);
		context.getPackageManager();
		this.mSelectedApps = new LinkedHashSet();
		// Grid size: 4 columns by 4 rows in portrait, 4 by 2 in landscape, and 7 by 4 in either
		// orientation when the layout-count flag is set.
		int orientation = this.getResources().getConfiguration().orientation;
		boolean landscape = false;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE)
			landscape = true;
		int rows = 4;
		if (landscape == true)
			rows = 2;
		boolean canChangeLayout = this.getResources().getBoolean(
				R.bool.config_workspaceCanchangeLayoutCount);
		int columns = 4;
		if (canChangeLayout == true) {
			rows = 4;
			columns = 7;
		}
		Resources resources = this.getContext().getResources();
		int sCellWidth = resources
				.getDimensionPixelSize(R.dimen.all_apps_view_cell_width);
		int sCellHeight = resources
				.getDimensionPixelSize(R.dimen.all_apps_view_cell_height);
		// For example, 4 columns of 80px cells give mWidth 320; onMeasure uses this fixed size.
		mWidth = columns * sCellWidth;
		mHeight = rows * sCellHeight;
	}

	public final void init(int selType) {
		ArrayList<AppInfo> apps;
		// Only selection types -100 and -101 load apps; any other value leaves the grid empty.
		switch (selType) {
		case -101:
		case -100:
			// The clone is a shallow copy, so the removals and sorting below do not change the
			// model's own list.
			apps = (ArrayList<AppInfo>) mModel.mBgAllAppsList.data.clone();
			ArrayList<AppInfo> selectedApps = new ArrayList<AppInfo>();
			AppInfo appInfo;
			// The selected AppInfos are collected before Launcher.hideAndPfolderAppIfNeeds runs on
			// apps, so later changes that call makes to apps do not affect this list.
			for (int i = 0; i < apps.size(); i++) {
				appInfo = apps.get(i);
				ComponentName cn = appInfo.componentName;
				if (mSelectedApps.contains(cn)) {
					selectedApps.add(appInfo);
				}
			}
			Launcher.hideAndPfolderAppIfNeeds(getContext(), apps);
			// take the selected apps out; they are put back in front after sorting
			ArrayList<ComponentName> selectedNames = new ArrayList<ComponentName>(mSelectedApps);
			ArrayList<AppInfo> toRemove = new ArrayList<AppInfo>();
			for (AppInfo info : apps) {
				for (int i = 0; i < selectedNames.size(); i++) {
					// compareTo returning 0 means the two ComponentNames have the same package and
					// class.
					if (selectedNames.get(i).compareTo(info.componentName) == 0) {
						toRemove.add(info);
						break;
					}
				}
			}
			apps.removeAll(toRemove);
			toRemove.clear();
			Collections.sort(apps, LauncherModel.getAppNameComparator());
			Collections.sort(selectedApps, LauncherModel.getAppNameComparator());
			// Result: selected apps sorted by name, then the rest sorted by name; for example,
			// selected {Maps} among {Clock, Maps, Camera} gives [Maps, Camera, Clock].
			apps.addAll(0, selectedApps);
			break;
		default:
			apps = new ArrayList<AppInfo>();
			break;
		}
		mApps = apps;
		int columnCount, rowCount;
		// 2 is Configuration.ORIENTATION_LANDSCAPE.
		if (this.getResources().getConfiguration().orientation == 2) {
			columnCount = 4;
			rowCount = 2;
		} else {
			columnCount = 4;
			rowCount = 4;
		}
		boolean canChangeLayout = this.getResources().getBoolean(
				R.bool.config_workspaceCanchangeLayoutCount);
		if (canChangeLayout == true) {
			columnCount = 7;
			rowCount = 4;
		}
		// Pages = ceil(apps / cells per page); for example, 37 apps on a 4x4 grid give
		// ceil(2.3125) = 3 pages, and an empty list gives 0 pages.
		mPages = (int) Math.ceil(mApps.size() * 1.0f / (columnCount * rowCount));
		int paddingLeftRight = getResources().getDimensionPixelSize(
				R.dimen.cell_layout_padding_left_right);
		setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
		setPageSpacing(paddingLeftRight);
		// The page rebuild is posted to the view's message queue rather than run inline.
		post(new Folder.SyncPagesRunnable(this, 3));
		mAllAppsSize = mApps.size();
		int SelectedSize = this.mSelectedApps.size();
		if (onAppsSelectListener != null) {
			((AppsSelectActivity) onAppsSelectListener).onAppsSelect(mAllAppsSize,
					SelectedSize);

		}
	}

	@Override
	public final void onChildViewAdded(View parent, View child) {
		super.onChildViewAdded(parent, child);
	}

	public final void onClick(View view) {
		Object tag = view.getTag();
		// Only children tagged with an AppInfo toggle the selection; other clicks are ignored.
		if ((!(tag instanceof AppInfo)))
			return;

		AppInfo appInfo = (AppInfo) tag;
		ComponentName componentName = appInfo.componentName;
		LinkedHashSet selectedApps = this.mSelectedApps;
		// Tapping a selected app removes it; tapping any other app appends it to the end of the
		// ordered set.
		if (selectedApps.contains(componentName)) {
			selectedApps.remove(componentName);
		} else {
			selectedApps.add(componentName);
		}
		mAllAppsSize = mApps.size();
		int mSelectedAppsSize = this.mSelectedApps.size();
		if (onAppsSelectListener != null) {
			((AppsSelectActivity) onAppsSelectListener).onAppsSelect(mAllAppsSize,
					mSelectedAppsSize);
		}
	}

	public final void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = this.mWidth + this.getPaddingLeft() + this.getPaddingRight();
		// For example, mWidth 320 with 16px padding on each side gives an exact measured width of
		// 352.
		int height = this.mHeight + this.getPaddingTop() + this.getPaddingBottom();
		// The view always takes the grid size plus padding, whatever the parent offers.
		super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX,
			int oldScrollY) {
		super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
		// mPageIndicator comes from setRootView, which must have run before any scroll.
		mPageIndicator.setScroll(scrollX, mMaxScrollX);
	}

	public final void setOnAppsSelectListener(SimpleAllAppsView$OnAppsSelectListener onAppsSelectListener) {
		this.onAppsSelectListener = onAppsSelectListener;
	}

	public final void setRootView(LinearLayout linearLayout) {
		this.mLinearLayout = linearLayout;
		this.mPageIndicator = ((PageIndicator) linearLayout.findViewById(R.id.pager_indicator));
		initParentViews(this.mLinearLayout);
		this.mPageIndicator.setActiveColor(AppsSelectActivity.sButtonTextColor);
		if (Utilities.IS_3D_LAUNCHER || Utilities.IS_3D_EFFECT_LAUNCHER) {
			// The inactive indicator dots use the button color at alpha 100 of 255.
			int inactiveColor = ColorUtils.setAlphaComponent(AppsSelectActivity.sButtonTextColor, 100);

			this.mPageIndicator.setInActiveColor(inactiveColor);
		}
	}

	@Override
	public final void syncPageItems(int page, boolean immediate) {
		// The page index is the child index, so the page must already have been added by
		// syncPages.
		SimpleCellLayout cellLayout = (SimpleCellLayout) getChildAt(page);
		cellLayout.syncPageItems(page);
	}

	@Override
	public final void syncPages() {
		// Old pages are removed first so that a second init does not stack duplicate pages; -2 is
		// WRAP_CONTENT for both dimensions.
		removeAllViews();
		PagedView.LayoutParams layoutParams = new PagedView.LayoutParams(-2, -2);
		Context context = this.getContext();
		for (int i = 0; i < mPages; i++) {
			SimpleCellLayout cellLayout = new SimpleCellLayout(context, this);
			this.addView(cellLayout, layoutParams);
			this.syncPageItems(i, true);
		}
	}
}
