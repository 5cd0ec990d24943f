/*
 * Keeps the home screen pages as CellLayout children, indexed two ways: mWorkspaceScreens maps a
 * screen id to its page, and mScreenOrder lists the ids in child order. The methods here that add
 * or remove pages update both, together with the view children. Drags run through the
 * DragController: onDragStart adds the extra empty page for drags begun here, onDragOver snaps
 * pages at the edges and previews swaps, acceptDrop checks the cells, onDrop moves views and
 * LauncherModel rows, and onDragEnd strips the extra page again. Item lookups and bulk updates
 * walk the pages and the dock through mapOverItems with an ItemOperator. When a drop led to an
 * uninstall, drop completion waits for onUninstallActivityReturned.
 */
package launcher.d3d.launcher;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import launcher.d3d.launcher.dragndrop.DragController;
import launcher.d3d.launcher.dragndrop.DragOptions$PreDragCondition;
import launcher.d3d.launcher.effect.EffectManager;
import launcher.d3d.launcher.folder.FolderIcon;
import launcher.d3d.launcher.popup.QuickAction;
import launcher.d3d.launcher.util.PackageUserKey;

/**
 * The home screen pages. Each page is a CellLayout kept under a screen id; the ids in page order
 * are in mScreenOrder. While an item is dragged, or while pages are being added, an extra empty
 * page with the id -201 sits at the end.
 */
public class Workspace extends PagedView implements DropTarget, DragSource, DragController.DragListener {
    /**
     * Negative, so getNextScreenId, whose maximum starts at -1, never hands it out and no real
     * page can share it.
     */
    public static final long EXTRA_EMPTY_SCREEN_ID = -201;
    /**
     * In milliseconds. Also used as the fade-in of a dropped item and as the delay of the runnable
     * posted after a drop.
     */
    private static final int FADE_EMPTY_SCREEN_DURATION = 150;
    /**
     * How long snapping off the empty page takes; the fade starts only after it ends.
     */
    private static final int SNAP_OFF_EMPTY_SCREEN_DURATION = 400;
    /**
     * Snap duration when a drag is held at a side edge.
     */
    private static final int ADJACENT_SCREEN_DROP_DURATION = 300;

    /** Whether a double tap on the workspace runs its gesture action. */
    public static boolean mDoubleTapGestureOn = true;

    public Launcher mLauncher;
    /**
     * Id to page. mScreenOrder holds the same ids in the order of the child views, so an id's
     * index there should equal its page's child index.
     */
    public final HashMap<Long, CellLayout> mWorkspaceScreens = new HashMap<>();
    public final ArrayList<Long> mScreenOrder = new ArrayList<>();
    /**
     * Set while the extra empty page fades out; onExtraEmptyScreenRemoved clears it.
     */
    public Runnable mRemoveEmptyScreenRunnable;
    public WallpaperManager mWallpaperManager;
    public Runnable mDelayedResizeRunnable;
    public boolean mAnimatingViewIntoPlace;
    /**
     * When true, the next onDragEnd keeps the extra empty page. onDragEnd resets it either way, so
     * it covers one drag only.
     */
    public boolean mDeferRemoveExtraEmptyScreen;
    /**
     * Cell (x, y) under the finger, written by findTargetLayout and read by onDragOver, acceptDrop
     * and onDrop. It is shared scratch, valid only right after a findTargetLayout call.
     */
    public final int[] mTargetCell = new int[2];
    /**
     * Drop completion parked by onDropCompleted while the uninstall screen is open.
     */
    public Runnable mDeferredAction;
    public DragController mDragController;
    /**
     * The dragged view and its info for drags started here. It is null for drags from elsewhere,
     * which onDragOver then doesn't preview.
     */
    CellLayout$CellInfo mDragInfo;
    private boolean mInResizeMode;
    /**
     * Set by deferCompleteDropAfterUninstall and cleared when the uninstall screen answers.
     */
    private boolean mDeferDropAfterUninstall;
    /**
     * Must be true for onDropCompleted to remove the dropped item; reset after each completion.
     */
    private boolean mUninstallSuccessful;
    private QuickAction mDeepShortcutsPopup;
    private final GestureDetector mGestureDetector;
    private Workspace$13 mAccessibleDragListener;
    private boolean mAccessibleDragEnabled;
    /**
     * The layout that may be showing a reorder preview, kept so the preview can be cancelled when
     * the drag moves to another layout, exits or ends.
     */
    private CellLayout mDragTargetLayout;

    public Workspace(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Workspace(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        mLauncher = Launcher.getLauncher(context);
        // Fed every touch from dispatchTouchEvent.
        mGestureDetector = new GestureDetector(context, new Workspace$1(this));
    }

    /**
     * Must run before any drag: isDoubleTapAllowed and startDrag use mDragController, and
     * onDragStart and onDragEnd use the accessible drag listener created here.
     */
    public void setup(final DragController dragController) {
        mDragController = dragController;
        dragController.addDropTarget(this);
        dragController.addDragListener(this);
        mAccessibleDragListener = new Workspace$13(this, this);
    }

    /** A tap on a page dot goes to that page; a tap on the sidebar marker opens the sidebar. */
    @Override
    public void initParentViews(final View parent) {
        super.initParentViews(parent);
        if (mPageIndicator != null) {
            mPageIndicator.setOnPageIndicatorClickListener(new Workspace$3(this, 0));
            mPageIndicator.setOnSideBarIndicatorClickListener(new Workspace$4(this));
        }
    }

    /**
     * Double tap is refused during resize mode, a page transition, a drag, or while the apps view
     * is visible.
     */
    public static boolean isDoubleTapAllowed(final Workspace workspace) {
        return !workspace.mInResizeMode && !workspace.mIsPageInTransition && !workspace.mDragController.isDragging()
                && !workspace.mLauncher.isAppsViewVisible();
    }

    /**
     * Fades the dock together with the pages so both stay in step.
     */
    public static void setOverlayAlpha(final Workspace workspace, final float alpha) {
        workspace.setAlpha(alpha);
        workspace.mLauncher.mHotseat.setAlpha(alpha);
    }

    public static QuickAction getDeepShortcutsPopup(final Workspace workspace) {
        return workspace.mDeepShortcutsPopup;
    }

    /** Puts back the drag info a deferred drop completion works on. */
    public static void clearDragCellInfo(final Workspace workspace, final CellLayout$CellInfo dragInfo) {
        workspace.mDragInfo = dragInfo;
    }

    /**
     * Called once the empty page is gone. The indicator's marker count follows the child count,
     * and its active marker follows the page being settled on.
     */
    public static void onExtraEmptyScreenRemoved(final Workspace workspace) {
        workspace.mRemoveEmptyScreenRunnable = null;
        if (workspace.mPageIndicator != null) {
            workspace.mPageIndicator.setMarkersCount(workspace.getChildCount());
            workspace.mPageIndicator.setActiveMarker(workspace.getNextPage());
        }
    }

    /** Fades the pages and the dock while an overlay such as the sidebar covers them. */
    public void animateOverlayAlpha(final float alpha) {
        // Starts from the current alpha, so a call made mid-fade continues from where the fade is,
        // without a jump.
        final ValueAnimator animator = ValueAnimator.ofFloat(getAlpha(), alpha);
        animator.setDuration(FADE_EMPTY_SCREEN_DURATION);
        animator.addUpdateListener(new Workspace$11(this, 0));
        animator.start();
    }

    /** Suggests the default wallpaper size, off the main thread. */
    public void setWallpaperDimension() {
        // WallpaperManager.getInstance and the work after it run on the shared AsyncTask pool, not
        // the UI thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                mWallpaperManager = WallpaperManager.getInstance(getContext());
                new Workspace$12(Workspace.this, 0).run();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // The gesture detector sees every event before normal dispatch, including ones a child
        // consumes; its result doesn't change the return value.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    // ---- pages

    public CellLayout insertNewWorkspaceScreen(final long screenId) {
        // Appends after every page, including the extra empty page if it exists.
        return insertNewWorkspaceScreen(screenId, getChildCount());
    }

    public CellLayout insertNewWorkspaceScreen(final long screenId, final int insertIndex) {
        final CellLayout newScreen = new CellLayout(getContext());
        final int padding = getResources().getDimensionPixelSize(R.dimen.workspace_page_padding);
        // No bottom padding.
        newScreen.setPadding(padding, padding, padding, 0);
        newScreen.setOnLongClickListener(mLauncher);
        newScreen.setOnClickListener(mLauncher);
        mWorkspaceScreens.put(screenId, newScreen);
        mScreenOrder.add(insertIndex, screenId);
        addView(newScreen, insertIndex, new PagedView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return newScreen;
    }

    public CellLayout getScreenWithId(final long screenId) {
        return mWorkspaceScreens.get(screenId);
    }

    public long getIdForScreen(final CellLayout layout) {
        // Linear scan by identity. Gives -1 when the layout is not a page, for example the dock's
        // layout.
        for (final Long id : mWorkspaceScreens.keySet()) {
            if (mWorkspaceScreens.get(id) == layout) {
                return id;
            }
        }
        return -1;
    }

    public int getPageIndexForScreenId(final long screenId) {
        // Gives -1 for an unknown id, since indexOfChild(null) matches no child.
        return indexOfChild(mWorkspaceScreens.get(screenId));
    }

    private long getNextScreenId() {
        // Starting at -1 means an empty list gives 0, and the extra page's negative id never wins.
        // With ids 0, 1, 3 and -201 the result is 4.
        long max = -1;
        for (final Long id : mScreenOrder) {
            max = Math.max(max, id);
        }
        return max + 1;
    }

    public boolean addExtraEmptyScreen() {
        // Returns whether a page was added; a second call while the page exists does nothing.
        if (!mWorkspaceScreens.containsKey(EXTRA_EMPTY_SCREEN_ID)) {
            final CellLayout cellLayout = insertNewWorkspaceScreen(EXTRA_EMPTY_SCREEN_ID);
            cellLayout.setOnClickListener(new Workspace$7(this));
            return true;
        }
        return false;
    }

    public boolean hasExtraEmptyScreen() {
        // False when the empty page is the only page, so removing it never leaves zero pages.
        return mWorkspaceScreens.containsKey(EXTRA_EMPTY_SCREEN_ID) && getChildCount() > 1;
    }

    /** Turns the extra empty page into a real page and returns its new id. */
    public long commitExtraEmptyScreen() {
        // The page keeps its view position and only its id changes: order [0, 1, -201] becomes [0,
        // 1, 2]. The new id is computed after -201 is removed, and the order is saved so the page
        // persists.
        final CellLayout cellLayout = mWorkspaceScreens.remove(EXTRA_EMPTY_SCREEN_ID);
        mScreenOrder.remove(Long.valueOf(EXTRA_EMPTY_SCREEN_ID));
        final long newId = getNextScreenId();
        mWorkspaceScreens.put(newId, cellLayout);
        mScreenOrder.add(indexOfChild(cellLayout), newId);
        // Gives the page the normal click handler and background in place of the extra page's.
        cellLayout.setOnClickListener(mLauncher);
        cellLayout.setCustomBackground(null);
        LauncherModel.updateWorkspaceScreenOrder(getContext(), mScreenOrder);
        return newId;
    }

    public void removeExtraEmptyScreenDelayed(final boolean animate, final Runnable onComplete, final int delay,
            final boolean stripEmptyScreens) {
        // A positive delay defers the whole call to a posted runnable and returns at once.
        if (delay > 0) {
            postDelayed(new Workspace$8(this, animate, onComplete, stripEmptyScreens), delay);
            return;
        }
        if (hasExtraEmptyScreen()) {
            final int emptyIndex = mScreenOrder.indexOf(EXTRA_EMPTY_SCREEN_ID);
            // Without animation the removal runs now, followed by onComplete.
            if (!animate) {
                new Workspace$9(this, mWorkspaceScreens.get(EXTRA_EMPTY_SCREEN_ID), stripEmptyScreens).run();
                if (onComplete != null) {
                    onComplete.run();
                }
                return;
            }
            // If the next page is the empty page, snap one page left first and start the fade only
            // after the 400ms snap. Otherwise fade at once. In both cases onComplete goes to the
            // fade's listener rather than running here.
            if (getNextPage() == emptyIndex) {
                snapToPage(getNextPage() - 1, SNAP_OFF_EMPTY_SCREEN_DURATION);
                fadeAndRemoveEmptyScreen(SNAP_OFF_EMPTY_SCREEN_DURATION, FADE_EMPTY_SCREEN_DURATION, onComplete, stripEmptyScreens);
            } else {
                fadeAndRemoveEmptyScreen(0, FADE_EMPTY_SCREEN_DURATION, onComplete, stripEmptyScreens);
            }
            return;
        } else if (stripEmptyScreens) {
            stripEmptyScreens();
        }
        if (onComplete != null) {
            onComplete.run();
        }
    }

    private void fadeAndRemoveEmptyScreen(final int delay, final int duration, final Runnable onComplete,
            final boolean stripEmptyScreens) {
        final CellLayout cellLayout = mWorkspaceScreens.get(EXTRA_EMPTY_SCREEN_ID);
        // Kept in a field so the removal can be reached while the fade runs.
        mRemoveEmptyScreenRunnable = new Workspace$9(this, cellLayout, stripEmptyScreens);
        final ObjectAnimator animator = ObjectAnimator.ofFloat(cellLayout, View.ALPHA, 0.0f);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.addListener(new Workspace$10(0, this, onComplete));
        animator.start();
    }

    /** Removes the pages that hold nothing; one page always stays. */
    public void stripEmptyScreens() {
        // Ids are collected first, because removing from mScreenOrder inside the loop over it
        // would break the iteration.
        final ArrayList<Long> removeIds = new ArrayList<>();
        for (final Long id : mScreenOrder) {
            final CellLayout cellLayout = mWorkspaceScreens.get(id);
            // Comparing a Long with a long unboxes it, so this compares values, not references.
            if (id != EXTRA_EMPTY_SCREEN_ID && cellLayout.getShortcutsAndWidgets().getChildCount() == 0) {
                removeIds.add(id);
            }
        }
        int pageShift = 0;
        for (final Long id : removeIds) {
            // Counts the pages other than the extra empty page and stops once one real page would
            // be left. With pages 0, 1 and 2 all empty plus -201, pages 0 and 1 go and page 2
            // stays.
            if (mScreenOrder.size() - (mScreenOrder.contains(EXTRA_EMPTY_SCREEN_ID) ? 1 : 0) <= 1) {
                break;
            }
            final CellLayout cellLayout = mWorkspaceScreens.remove(id);
            // A Long argument removes by value, not by index.
            mScreenOrder.remove(id);
            // Each removed page before the current page is counted so that the same page stays
            // shown: current page 3 with pages 0 and 1 removed becomes page 1.
            if (indexOfChild(cellLayout) < mCurrentPage) {
                pageShift++;
            }
            removeView(cellLayout);
        }
        if (pageShift > 0) {
            setCurrentPage(mCurrentPage - pageShift);
        }
        // The order is saved even when nothing was removed.
        LauncherModel.updateWorkspaceScreenOrder(getContext(), mScreenOrder);
    }

    public void removeAllWorkspaceScreens() {
        // Items are visited before the views are removed, while they are still attached to their
        // pages. The dock's items are cleared as well.
        mapOverItems(false, new Workspace$4(this));
        removeAllViews();
        mWorkspaceScreens.clear();
        mScreenOrder.clear();
        mLauncher.mHotseat.getLayout().removeAllItems();
    }

    // ---- items

    /** Puts an item's view on its page, or in the dock. */
    public boolean addInScreen(final View child, final ItemInfo info) {
        final CellLayout layout;
        // For dock items the screenId does not pick a page.
        if (info.container == ItemInfo.CONTAINER_HOTSEAT) {
            layout = mLauncher.mHotseat.getLayout();
        } else {
            CellLayout screen = getScreenWithId(info.screenId);
            if (screen == null) {
                // A page missing for the item's id is created on the spot, before the extra empty
                // page if there is one, so that page stays last.
                screen = insertNewWorkspaceScreen(info.screenId, mScreenOrder.contains(EXTRA_EMPTY_SCREEN_ID)
                        ? mScreenOrder.indexOf(EXTRA_EMPTY_SCREEN_ID) : getChildCount());
            }
            layout = screen;
        }
        final CellLayout.LayoutParams lp = new CellLayout.LayoutParams(info.cellX, info.cellY, info.spanX, info.spanY);
        return layout.addViewToCellLayout(child, -1, (int) info.id, lp, true);
    }

    public CellLayout getParentCellLayoutForView(final View v) {
        // Items sit in a ShortcutAndWidgetContainer whose parent is the CellLayout; any other
        // parent gives null.
        if (v.getParent() instanceof ShortcutAndWidgetContainer) {
            return (CellLayout) v.getParent().getParent();
        }
        return null;
    }

    public ArrayList<ShortcutAndWidgetContainer> getAllShortcutAndWidgetContainers(final boolean includeHotseat) {
        final ArrayList<ShortcutAndWidgetContainer> containers = new ArrayList<>();
        // Pages in child order, then the dock last when asked.
        for (int i = 0; i < getChildCount(); i++) {
            containers.add(((CellLayout) getChildAt(i)).getShortcutsAndWidgets());
        }
        if (includeHotseat && mLauncher.mHotseat != null) {
            containers.add(mLauncher.mHotseat.getLayout().getShortcutsAndWidgets());
        }
        return containers;
    }

    /** Visits every item of the pages and the dock, and with recurse the icons inside folders. */
    public void mapOverItems(final boolean recurse, final Workspace$ItemOperator op) {
        // Visit order is pages left to right and then the dock, and within each container its
        // children in order.
        for (final ShortcutAndWidgetContainer container : getAllShortcutAndWidgetContainers(true)) {
            for (int i = 0; i < container.getChildCount(); i++) {
                final View item = container.getChildAt(i);
                final ItemInfo info = (ItemInfo) item.getTag();
                // Folder contents are visited before the folder icon itself. The first true from
                // op ends the whole walk, not just the current container.
                if (recurse && info instanceof FolderInfo && item instanceof FolderIcon) {
                    for (final View child : ((FolderIcon) item).getFolder().getItemsInReadingOrder()) {
                        if (op.evaluate(child, (ItemInfo) child.getTag())) {
                            return;
                        }
                    }
                }
                if (op.evaluate(item, info)) {
                    return;
                }
            }
        }
    }

    public View getFirstMatch(final Workspace$ItemOperator operator) {
        // The one-element array is handed to the wrapper operator to receive the match. It still
        // holds null if nothing sets it.
        final View[] value = new View[1];
        mapOverItems(false, new Launcher$62(operator, value));
        return value[0];
    }

    public View getViewForTag(final Object tag) {
        return getFirstMatch(new Workspace$3(tag, 1));
    }

    public LauncherAppWidgetHostView getWidgetForAppWidgetId(final int appWidgetId) {
        return (LauncherAppWidgetHostView) getFirstMatch(new Workspace$26(appWidgetId));
    }

    /** Re-applies the icons of the given shortcuts. */
    public void updateShortcuts(final HashSet<ItemInfo> updates) {
        mapOverItems(true, new Workspace$3(updates, 2));
    }

    /** Ends the install state of the given shortcuts and pending widgets. */
    public void finishPromiseItems(final HashSet<ItemInfo> items) {
        mapOverItems(true, new Workspace$30(items, 1));
    }

    public void widgetsRestored(final ArrayList<LauncherAppWidgetInfo> widgets) {
        mapOverItems(false, new Workspace$3(widgets, 0));
    }

    public void updateFolders(final HashSet<Long> folderIds) {
        mapOverItems(false, new Workspace$30(folderIds, 0));
    }

    public void updateIconBadges(final Set<PackageUserKey> updatedBadges) {
        // One key object is created once for the walk. folderIds is filled during the first,
        // recursive walk, and the second walk over top-level items runs only if it is not empty.
        final PackageUserKey packageUserKey = new PackageUserKey(null, null);
        final HashSet<Long> folderIds = new HashSet<>();
        mapOverItems(true, new Workspace$31(packageUserKey, updatedBadges, folderIds));
        if (!folderIds.isEmpty()) {
            mapOverItems(false, new Workspace$32(this, folderIds));
        }
    }

    /** Redraws the calendar icons with today's date. */
    public void updateTimeTickView() {
        final String calendarPackage = mLauncher.getCalendarPackage();
        // With no calendar package known, there is nothing to redraw.
        if (calendarPackage == null) {
            return;
        }
        final HashSet<ItemInfo> updates = new HashSet<>();
        mapOverItems(true, new Workspace$ItemOperator() {
            @Override
            public boolean evaluate(final View view, final ItemInfo itemInfo) {
                // Matches by package only, so every shortcut of the calendar app gets the icon,
                // including those in folders. Returning false keeps the walk going over all items.
                if (itemInfo instanceof ShortcutInfo && itemInfo.getTargetComponent() != null
                        && calendarPackage.equals(itemInfo.getTargetComponent().getPackageName())) {
                    mLauncher.applyCalendarIcon((ShortcutInfo) itemInfo);
                    updates.add(itemInfo);
                }
                return false;
            }
        });
        // Icons are changed in the collect pass and then reapplied to their views in a second
        // walk.
        updateShortcuts(updates);
    }

    public void setInResizeMode(final boolean inResizeMode) {
        mInResizeMode = inResizeMode;
    }

    public boolean isInResizeMode() {
        return mInResizeMode;
    }

    public void updateChildrenLayersEnabled(final boolean force) {
        // Hardware layers stay on while a dropped view animates into place, while a page scrolls,
        // or when forced; otherwise all pages drop their layers.
        final boolean enableLayers = force || mAnimatingViewIntoPlace || mIsPageInTransition;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayerType(enableLayers ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
        }
    }

    @Override
    public void onPageEndTransition() {
        super.onPageEndTransition();
        // Once paging stops, layers are turned off unless a drop animation is still running.
        updateChildrenLayersEnabled(false);
    }

    // ---- popup and drag

    /** Long press on a widget: its actions pop up, and moving the finger on starts a drag. */
    public void showWidgetPopup(final View child, final QuickAction popup) {
        // Kept so getDeepShortcutsPopup can return it.
        mDeepShortcutsPopup = popup;
        popup.show(child);
        startDrag(child, new Workspace$15(this, child));
    }

    public void startDrag(final View child, final DragOptions$PreDragCondition preDragCondition) {
        final ItemInfo info = (ItemInfo) child.getTag();
        // mDragInfo supplies the old container, page and cell that onDrop gives to a swapped
        // occupant.
        mDragInfo = new CellLayout$CellInfo(child, info);
        if (preDragCondition == null) {
            // Without a pre-drag condition the original hides at once, so only the drag view
            // shows. With one, as for the widget popup, the view stays visible.
            child.setVisibility(INVISIBLE);
        }
        mDragController.startDrag(child, info, this, preDragCondition);
    }

    @Override
    public void onDragStart(final DropTarget$DragObject dragObject) {
        // Only drags that start on the workspace add the extra page.
        if (dragObject.dragSource == this) {
            addExtraEmptyScreen();
        }
        mLauncher.enterSpringLoadedDragMode();
        final AccessibilityManager am = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // With touch exploration on, accessible drag is turned on here and turned off again in
        // onDragEnd.
        if (am != null && am.isTouchExplorationEnabled()) {
            mAccessibleDragEnabled = true;
            mAccessibleDragListener.enableAccessibleDrag(true);
        }
    }

    @Override
    public void onDragEnd() {
        // The extra page stays when its removal was deferred or while in edit mode. Otherwise it
        // fades out and empty pages are stripped.
        if (!mDeferRemoveExtraEmptyScreen && !mLauncher.isInEditMode()) {
            removeExtraEmptyScreenDelayed(true, null, 0, true);
        }
        mDeferRemoveExtraEmptyScreen = false;
        if (mDragTargetLayout != null) {
            mDragTargetLayout.cancelReorder();
            mDragTargetLayout = null;
        }
        if (mAccessibleDragEnabled) {
            mAccessibleDragEnabled = false;
            mAccessibleDragListener.enableAccessibleDrag(false);
        }
    }

    @Override
    public boolean isDropEnabled() {
        // A hidden workspace takes no drops.
        return getVisibility() == VISIBLE;
    }

    @Override
    public void getHitRectRelativeToDragLayer(final Rect outRect) {
        final int[] loc = new int[2];
        mLauncher.mDragLayer.getDescendantCoordRectRelativeToSelf(this, loc);
        final int[] hotseatLoc = new int[2];
        mLauncher.mDragLayer.getDescendantCoordRectRelativeToSelf(mLauncher.mHotseat, hotseatLoc);
        // The hit area reaches down to the dock's bottom edge, so drops over the dock also reach
        // this target.
        outRect.set(loc[0], loc[1], loc[0] + getWidth(), Math.max(loc[1] + getHeight(), hotseatLoc[1] + mLauncher.mHotseat.getHeight()));
    }

    /** Finds the page or dock under the drag and the cell under the finger. */
    private CellLayout findTargetLayout(final DropTarget$DragObject d) {
        final int[] hotseatLoc = new int[2];
        mLauncher.mDragLayer.getDescendantCoordRectRelativeToSelf(mLauncher.mHotseat, hotseatLoc);
        final CellLayout layout;
        final int[] layoutLoc = new int[2];
        // A point at or below the dock's top goes to the dock. Otherwise the target is the page
        // being settled on, not the one shown mid-scroll.
        if (d.y >= hotseatLoc[1]) {
            layout = mLauncher.mHotseat.getLayout();
        } else {
            layout = (CellLayout) getChildAt(getNextPage());
        }
        if (layout == null) {
            return null;
        }
        mLauncher.mDragLayer.getDescendantCoordRectRelativeToSelf(layout, layoutLoc);
        // Converts the drag point into the layout's own coordinates before picking the cell.
        layout.pointToCellExact(d.x - layoutLoc[0], d.y - layoutLoc[1], mTargetCell);
        return layout;
    }

    @Override
    public void onDragEnter(final DropTarget$DragObject dragObject) {
        onDragOver(dragObject);
    }

    @Override
    public void onDragOver(final DropTarget$DragObject dragObject) {
        // Edge zones are a twelfth of the width: on a 1080px workspace, x under 90 snaps left and
        // x over 990 snaps right. There is no snap while a transition runs, so holding at the edge
        // moves one page per settle.
        final int edge = getWidth() / 12;
        if (!mIsPageInTransition && dragObject.y < getBottom()) {
            if (dragObject.x < edge && getNextPage() > 0) {
                snapToPage(getNextPage() - 1, ADJACENT_SCREEN_DROP_DURATION);
            } else if (dragObject.x > getWidth() - edge && getNextPage() < getChildCount() - 1) {
                snapToPage(getNextPage() + 1, ADJACENT_SCREEN_DROP_DURATION);
            }
        }
        final CellLayout layout = findTargetLayout(dragObject);
        // Leaving a layout cancels its preview, so only the current layout can show one.
        if (mDragTargetLayout != null && mDragTargetLayout != layout) {
            mDragTargetLayout.cancelReorder();
        }
        mDragTargetLayout = layout;
        if (layout == null || mDragInfo == null) {
            return;
        }
        final View occupant = layout.getChildAt(mTargetCell[0], mTargetCell[1]);
        // A swap is previewed only with a different item that canSwap allows, and the occupant is
        // shown moving to the dragged item's old cell.
        if (occupant != null && occupant != mDragInfo.cell && canSwap(layout, occupant)) {
            layout.visualizeReorder(occupant, mDragInfo.cellX, mDragInfo.cellY);
        } else {
            layout.cancelReorder();
        }
    }

    private boolean canSwap(final CellLayout layout, final View occupant) {
        final CellLayout.LayoutParams lp = (CellLayout.LayoutParams) occupant.getLayoutParams();
        // Swaps are limited to two 1x1 items on the layout the drag started from.
        return getParentCellLayoutForView(mDragInfo.cell) == layout && lp.cellHSpan == 1 && lp.cellVSpan == 1
                && mDragInfo.info.spanX == 1 && mDragInfo.info.spanY == 1;
    }

    @Override
    public void onDragExit(final DropTarget$DragObject dragObject) {
        if (mDragTargetLayout != null) {
            mDragTargetLayout.cancelReorder();
        }
    }

    @Override
    public boolean acceptDrop(final DropTarget$DragObject d) {
        final CellLayout layout = findTargetLayout(d);
        if (layout == null) {
            return false;
        }
        final ItemInfo info = d.dragInfo;
        // The whole span must fit: a 2x2 widget at cell (3, 0) in a 4-column grid fails, since 3 +
        // 2 > 4.
        if (mTargetCell[0] + info.spanX > layout.getCountX() || mTargetCell[1] + info.spanY > layout.getCountY()) {
            return false;
        }
        for (int x = mTargetCell[0]; x < mTargetCell[0] + info.spanX; x++) {
            for (int y = mTargetCell[1]; y < mTargetCell[1] + info.spanY; y++) {
                final View occupant = layout.getChildAt(x, y);
                // Each covered cell must be empty, hold the dragged view itself, or hold a
                // swappable occupant. Drags from elsewhere, with mDragInfo null, need every cell
                // empty.
                if (occupant != null && (mDragInfo == null || occupant != mDragInfo.cell) && !(mDragInfo != null && canSwap(layout, occupant))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onDrop(final DropTarget$DragObject d) {
        final CellLayout target = findTargetLayout(d);
        if (target != null) {
            target.cancelReorder();
        }
        final long container = target.isHotseat() ? ItemInfo.CONTAINER_HOTSEAT : ItemInfo.CONTAINER_DESKTOP;
        // In the dock, the target cell's x is stored as the screen id.
        long screenId = target.isHotseat() ? mTargetCell[0] : getIdForScreen(target);
        if (screenId == EXTRA_EMPTY_SCREEN_ID) {
            // Dropping on the extra page makes it a real page first, so the item gets a lasting
            // screen id.
            screenId = commitExtraEmptyScreen();
        }
        if (d.dragInfo instanceof PendingAddItemInfo) {
            // Pending items go to a separate runnable and skip the move below.
            new Workspace$20(this, (PendingAddItemInfo) d.dragInfo, container, screenId, d.dragInfo).run();
            return;
        }
        if (mDragInfo == null) {
            // Other drops without local drag info have no view here to move.
            return;
        }
        final View cell = mDragInfo.cell;
        final CellLayout source = getParentCellLayoutForView(cell);
        final View occupant = target.getChildAt(mTargetCell[0], mTargetCell[1]);
        if (occupant != null && occupant != cell) {
            // the item in the target cell takes the dragged item's old cell
            final ItemInfo occupantInfo = (ItemInfo) occupant.getTag();
            target.removeView(occupant);
            LauncherModel.moveItemInDatabase(getContext(), occupantInfo, mDragInfo.container, mDragInfo.screenId,
                    mDragInfo.cellX, mDragInfo.cellY);
            // The dragged view leaves its source before the occupant is re-added, so the old cell
            // is free.
            source.removeView(cell);
            addInScreen(occupant, occupantInfo);
        } else if (source != null) {
            source.removeView(cell);
        }
        // The dragged item's row gets the target container, page and cell, and then the view is
        // added by its info.
        LauncherModel.moveItemInDatabase(getContext(), mDragInfo.info, container, screenId, mTargetCell[0], mTargetCell[1]);
        addInScreen(cell, mDragInfo.info);
        // The view was hidden at drag start. It is shown again here but starts at alpha 0 and
        // fades in.
        cell.setVisibility(VISIBLE);
        if (cell instanceof LauncherAppWidgetHostView) {
            // For widgets, a resize runnable is kept and posted by onDropCompleted when the drop
            // succeeds.
            mDelayedResizeRunnable = new Workspace$17(this, (LauncherAppWidgetHostView) cell, target);
        }
        // Keeps hardware layers on during the fade-in.
        mAnimatingViewIntoPlace = true;
        updateChildrenLayersEnabled(true);
        cell.setAlpha(0.0f);
        cell.animate().alpha(1.0f).setDuration(FADE_EMPTY_SCREEN_DURATION).withEndAction(new Workspace$18(this, 0));
        // Only a drop on a page other than the one being settled on posts this runnable, with the
        // target's index and the current page.
        if (!target.isHotseat() && indexOfChild(target) != getNextPage()) {
            post(new Workspace$2(this, indexOfChild(target), getCurrentPage()));
        }
        postDelayed(new Workspace$12(this, 1), FADE_EMPTY_SCREEN_DURATION);
    }

    /** The drop ends after the uninstall screen answers. */
    public void deferCompleteDropAfterUninstallActivity() {
        mDeferDropAfterUninstall = true;
    }

    public void onUninstallActivityReturned(final boolean success) {
        // The deferral is cleared before the parked completion runs, so a completion run from it
        // is not parked again.
        mDeferDropAfterUninstall = false;
        mUninstallSuccessful = success;
        if (mDeferredAction != null) {
            mDeferredAction.run();
        }
    }

    @Override
    public void onDropCompleted(final View target, final DropTarget$DragObject d, final boolean isFlingToDelete,
            final boolean success) {
        if (mDeferDropAfterUninstall) {
            // The completion is parked with the current mDragInfo and the call's arguments.
            mDeferredAction = new Workspace$22(this, mDragInfo, target, d, isFlingToDelete, success);
            return;
        }
        if (mDragInfo != null) {
            final View cell = mDragInfo.cell;
            // The view is removed only when the drop succeeded on another target and the uninstall
            // came back successful. Otherwise the hidden view is shown again.
            if (success && target != this && mUninstallSuccessful) {
                mLauncher.removeItem(cell, mDragInfo.info, true);
            } else if (cell != null) {
                cell.setVisibility(VISIBLE);
            }
        }
        // Per-drop state is reset for the next drag.
        mUninstallSuccessful = false;
        mDragInfo = null;
        if (mDelayedResizeRunnable != null && success) {
            // The field is cleared before posting, so a given resize runnable is posted once.
            final Runnable resize = mDelayedResizeRunnable;
            mDelayedResizeRunnable = null;
            post(resize);
        }
    }

    // The page transition chosen in the transition-effect setting places the pages as they scroll.
    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Passes the horizontal centre of the visible area in scroll coordinates: scroll 2160 with
        // width 1080 gives 2700.
        EffectManager.getInstance().screenScrolled(this, l + getMeasuredWidth() / 2);
    }

    /** Long press on a widget: remove, resize, and edit (search, widget-kit and video widgets). */
    public void showWidgetPopup(final View child) {
        final QuickAction popup = new QuickAction(getContext());
        popup.addActionItem(102, getContext().getString(R.string.remove_drop_target_label));
        popup.addActionItem(104, getContext().getString(R.string.widget_resize));
        popup.addActionItem(105, getContext().getString(R.string.widget_edit));
        // The listener gets the child's tag cast to LauncherAppWidgetInfo, so this popup expects a
        // widget view. The two-argument overload then shows it and arms the drag.
        popup.setOnActionListener(new Workspace$14(this, child, (LauncherAppWidgetInfo) child.getTag()));
        showWidgetPopup(child, popup);
    }
}
