/*
 * Runs the home screen. onCreate inflates the root and wires the drag layer, workspace, dock, apps
 * view and both drop bars to one drag controller, then registers the receivers; bindWorkspace then
 * rebuilds every page from the model. Clicks and long presses are routed by the view's tag:
 * shortcuts and apps launch, folders open over a blurred snapshot, in edit mode empty cells open
 * the function picker, and long presses enter edit mode, show the icon popup or start a drag.
 * Package broadcasts keep the placed icons in step with installed apps. mInEditMode,
 * mOpenFolderIcon and mFolderAnimating decide what back, clicks and long presses do.
 */
package launcher.d3d.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.palette.graphics.Palette;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.welrovan.editlib.EditInfoActivity;

import launcher.d3d.launcher.allapps.AllAppsContainerView;
import launcher.d3d.launcher.badge.GmailUnreadHelper;
import launcher.d3d.launcher.blur.LauncherRootBlurView;
import launcher.d3d.launcher.dialog.SetDefaultLauncherDialog;
import launcher.d3d.launcher.dialog.TryAgainSetDefaultDesktopDialog;
import launcher.d3d.launcher.dragndrop.DragController;
import launcher.d3d.launcher.dragndrop.DragLayer;
import launcher.d3d.launcher.folder.AppsSelectActivity;
import launcher.d3d.launcher.folder.Folder;
import launcher.d3d.launcher.folder.FolderIcon;
import launcher.d3d.launcher.liveEffect.LauncherLiveEffectManagerHelper;
import launcher.d3d.launcher.pageindicators.PageIndicator;
import launcher.d3d.launcher.popup.PopupDataProvider;
import launcher.d3d.launcher.popup.QuickAction;
import launcher.d3d.launcher.popup.QuickAction$onActionListener;
import launcher.d3d.launcher.setting.SettingsActivity;
import launcher.d3d.launcher.slidingmenu.lib.SlidingMenu;
import launcher.d3d.launcher.util.OsUtil;
import launcher.d3d.launcher.util.PackageUserKey;
import launcher.d3d.launcher.util.UIUtils;
import launcher.d3d.launcher.wallpaperchange.WallpaperChangeWidget;
import launcher.d3d.launcher.widget.CustomAppWidget;
import launcher.d3d.launcher.widget.custom.ClearViewIconCircle;
import launcher.d3d.launcher.widget.custom.OSBasicWidget;
import launcher.d3d.launcher.widget.custom.RocketClearView;

/**
 * The home screen: workspace pages of app icons over a dock, an apps view, and a sidebar that
 * slides in from the left.
 */
public class Launcher extends launcher.d3d.launcher.slidingmenu.BaseActivity
        implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Request codes that onActivityResult matches; REQUEST_SELECT_APPS, 13, is declared further
     * down.
     */
    private static final int REQUEST_BIND_APPWIDGET = 11;
    private static final int REQUEST_UNINSTALL = 12;

    /** Set when a new theme or icon pack is applied, before the launcher is recreated. */
    public static boolean mNeedChangeThemeBeforeRecreate;
    /** Set once the user tapped a button that asks to make this app the default home. */
    public static boolean isClickSetDefaultDesktopButton;
    /** Set when a setting needs the launcher recreated; it is recreated on its next resume. */
    public static Boolean mNeedRestart = false;

    public ViewGroup mLauncherRootView;
    public DragLayer mDragLayer;
    public Workspace mWorkspace;
    public Hotseat mHotseat;
    public AllAppsContainerView mAppsView;
    public boolean isAlreadyOpenLockDialog;
    private PageIndicator mPageIndicator;
    private DeleteDropTarget mDeleteDropTarget;
    private DragController mDragController;
    private LauncherModel mModel;
    private IconCache mIconCache;
    private PopupDataProvider mPopupDataProvider;
    private LauncherAppWidgetHost mAppWidgetHost;
    private LauncherStateTransitionAnimation mStateTransitionAnimation;
    private Launcher$58 mReceiver;
    private BroadcastReceiver mPackageReceiver;
    private boolean mSetDefaultPromptShown;
    private boolean mInEditMode;
    private FolderIcon mOpenFolderIcon;
    private boolean mFolderAnimating;
    private LauncherRootBlurView mBlurView;
    /**
     * The widget waiting on the system bind screen; onActivityResult resets this field and
     * mPendingAppWidgetId, and -1 means none is pending.
     */
    private PendingAddItemInfo mPendingAddInfo;
    private int mPendingAppWidgetId = -1;
    private View mLiveStickerView;
    private String mLiveStickerImagePath;
    private GLSurfaceView mLiveWallpaperView;
    private boolean mFreshingCalendarIcon;
    /**
     * The label colour for each icon view made from now on; setIconTextColor also recolours the
     * views already shown.
     */
    private int mIconTextColor = 0xFFFFFFFF;
    /** Counts Gmail's unread mail for its badge. */
    private GmailUnreadHelper mGmailUnreadHelper;

    public static Launcher getLauncher(final Context context) {
        if (context instanceof Launcher) {
            return (Launcher) context;
        }
        // Precondition: a context that is not the Launcher must wrap it directly, otherwise the
        // cast throws.
        return (Launcher) ((ContextWrapper) context).getBaseContext();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A pending restart reloads the shared app state before the device profile and model are
        // read from it. The flag is cleared so that onResume does not recreate again.
        if (Boolean.TRUE.equals(mNeedRestart)) {
            mNeedRestart = false;
            LauncherAppState.reload(this);
        }
        final LauncherAppState app = LauncherAppState.getInstance(this);
        mDeviceProfile = app.getInvariantDeviceProfile().getDeviceProfile(this);
        mModel = app.getModel();
        mIconCache = app.getIconCache();
        mPopupDataProvider = new PopupDataProvider(this);
        mGmailUnreadHelper = new GmailUnreadHelper(this);
        mAppWidgetHost = new LauncherAppWidgetHost(this);
        mStateTransitionAnimation = new LauncherStateTransitionAnimation(this);

        // Inflated without a parent so it can be the content view and can also take the overlays
        // added later: the guide, the sticker wallpaper and the welcome pages.
        mLauncherRootView = (ViewGroup) getLayoutInflater().inflate(R.layout.launcher, null);
        setContentView(mLauncherRootView);
        // The sidebar layout sits behind the content; its fragment is attached in onPostCreate.
        setBehindContentView(getLayoutInflater().inflate(R.layout.sidebar_frame, null));
        setupViews();
        ViewCompat.setOnApplyWindowInsetsListener(mLauncherRootView, new Launcher$60());

        mReceiver = new Launcher$58(this, 0);
        final IntentFilter filter = new IntentFilter();
        filter.addAction("apply_icon_pack");
        filter.addAction("launcher.d3d.launcher.ACTION_APPLY_THEME");
        filter.addAction(getPackageName() + ".action_apply_live_sticker_wallpaper");
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);
        filter.addAction("_editinfo_action");
        filter.addAction("pie.launcher.d3d.CHANGE_WALLPAPER_ACTION");
        filter.addAction("pie.launcher.d3d.CHANGE_WALLPAPER_FAILED_ACTION");
        filter.addAction("pie.launcher.d3d.CHANGE_WALLPAPER_FAILED_NETWORK");
        filter.addAction("launcher.d3d.launcher.ACTION_KIDZONE_ACTIVITY");
        filter.addAction("launcher.d3d.launcher.ACTION_KIDZONE_FINISH");
        filter.addAction("com.cool.kidszone.ACTION_TIMES_UP");
        filter.addAction("launcher.d3d.launcher.ACTION_UNREAD_UPDATE_APP");
        filter.addAction("intent_add_shoutcut");
        filter.addAction("open_wallpaper3d");
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction("launcher.d3d.launcher.user_got_prime_ACTION");
        filter.addAction("action_change_live_effect_item");
        filter.addAction("uri_change_wallpaper");
        registerReceiver(mReceiver, filter);
        mPackageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // The package name is the scheme-specific part of the package: URI, and broadcasts
                // without data are ignored.
                final String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
                final boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                if (packageName == null) {
                    return;
                }
                if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                    // A removal with EXTRA_REPLACING set belongs to an update, so the platform's
                    // following ADDED broadcast, also marked replacing, arrives as an update
                    // rather than a new install.
                    if (!replacing) {
                        onPackageRemoved(packageName);
                    }
                } else {
                    // ADDED without replacing is a fresh install; ADDED with replacing, and
                    // CHANGED, are updates.
                    onPackageUpdated(packageName, Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && !replacing);
                }
            }
        };
        final IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a package: URI, so the filter must name that scheme for any of
        // them to match.
        packageFilter.addDataScheme("package");
        registerReceiver(mPackageReceiver, packageFilter);

        // Binding needs setupViews to have run, because it fills mWorkspace and reads mAppsView.
        bindWorkspace();
        mWorkspace.setWallpaperDimension();
    }

    private void setupViews() {
        mDragLayer = (DragLayer) mLauncherRootView.findViewById(R.id.drag_layer);
        mWorkspace = (Workspace) mDragLayer.findViewById(R.id.workspace);
        mHotseat = (Hotseat) mDragLayer.findViewById(R.id.hotseat);
        mPageIndicator = (PageIndicator) mDragLayer.findViewById(R.id.page_indicator);
        mAppsView = (AllAppsContainerView) mDragLayer.findViewById(R.id.apps_view);
        mDeleteDropTarget = (DeleteDropTarget) mDragLayer.findViewById(R.id.delete_target);
        // One controller is shared by the drag layer, the workspace, both drop bars and each
        // folder icon bound later, so all of them see the same drag.
        mDragController = new DragController(mDragLayer);
        mDragLayer.setup(this, mDragController);
        mWorkspace.setup(mDragController);
        mWorkspace.initParentViews(mDragLayer);
        mWorkspace.setOnClickListener(this);
        mDeleteDropTarget.setup(this, mDragController);
        ((UninstallDropTarget) mDragLayer.findViewById(R.id.uninstall_target)).setup(this, mDragController);
        // A long press on the dock's empty area reaches onLongClick, which consumes it without
        // entering edit mode.
        mHotseat.getLayout().setOnLongClickListener(this);
        // These fade the workspace overlay as the sidebar opens and closes; onPostCreate sets
        // listeners again that also call the sidebar fragment.
        getSlidingMenu().setOnOpenedListener(new SlidingMenu.OnOpenedListener() {
            @Override
            public void onOpened() {
                mWorkspace.animateOverlayAlpha(0.0f);
            }
        });
        getSlidingMenu().setOnClosedListener(new SlidingMenu.OnClosedListener() {
            @Override
            public void onClosed() {
                mWorkspace.animateOverlayAlpha(1.0f);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The widget host listens for widget updates only between onStart and onStop.
        mAppWidgetHost.startListening();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Boolean.TRUE.equals(mNeedRestart)) {
            // A setting asked for a restart: recreate runs onCreate again, and onCreate reloads
            // the app state and clears the flag.
            recreate();
            return;
        }
        // Posted to run on a later turn of the message loop; kind 0 takes Launcher$28's
        // default-home branch.
        mWorkspace.post(new Launcher$28(0, this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        mAppWidgetHost.stopListening();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers are registered in onCreate, so they are released here as the activity
        // goes.
        unregisterReceiver(mReceiver);
        unregisterReceiver(mPackageReceiver);
    }

    /**
     * While this app is not the default home, asks once to make it so; after the user went to
     * choose and it still is not, asks again.
     */
    void showSetDefaultLauncherDialogIfNeeded() {
        // Already the default home, or destroyed: the retry flag is cleared so a later check does
        // not show the try-again dialog.
        if (isDestroyed() || SettingsActivity.isDefaultLauncher(this)) {
            isClickSetDefaultDesktopButton = false;
            return;
        }
        // The user went to choose a home app and came back with this app still not the default, so
        // the retry dialog shows once and the flag is cleared.
        if (isClickSetDefaultDesktopButton) {
            isClickSetDefaultDesktopButton = false;
            final TryAgainSetDefaultDesktopDialog dialog = new TryAgainSetDefaultDesktopDialog(this);
            dialog.setOnButtonClickListener(new Launcher$62(dialog, this));
            dialog.show();
        } else if (!mSetDefaultPromptShown) {
            mSetDefaultPromptShown = true;
            final SetDefaultLauncherDialog dialog = new SetDefaultLauncherDialog(this);
            dialog.setOnGoButtonOnclickListener(new Launcher$61(this, dialog));
            dialog.show();
        }
    }

    public SharedPreferences getSharedPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    public PopupDataProvider getPopupDataProvider() {
        return mPopupDataProvider;
    }

    public DragController getDragController() {
        return mDragController;
    }

    // ---- binding

    /** Loads the apps and the home screen items and shows them. */
    public void bindWorkspace() {
        // Rebuilds from scratch: each page view is removed and made again from the database. The
        // page index is read first and restored afterwards, so the user stays on the same page.
        mModel.loadAllApps(this);
        final ArrayList<ItemInfo> items = mModel.loadWorkspace(this);
        final ArrayList<Long> screens = LauncherModel.loadWorkspaceScreens(this);
        final int currentPage = mWorkspace.getCurrentPage();
        // An open folder is closed at once, without animation, because its icon's page is about to
        // be removed.
        closeFolder(false);
        mWorkspace.removeAllWorkspaceScreens();
        for (final Long screenId : screens) {
            mWorkspace.insertNewWorkspaceScreen(screenId);
        }
        // With no saved screens, one page with id 0 is added so the workspace is never empty.
        if (screens.isEmpty()) {
            mWorkspace.insertNewWorkspaceScreen(0);
        }
        for (final ItemInfo item : items) {
            final View view = createItemView(item);
            // Items whose view cannot be made, such as unknown types or launcher widgets that fail
            // to construct, are not shown but keep their rows.
            if (view != null) {
                mWorkspace.addInScreen(view, item);
            }
        }
        mWorkspace.setCurrentPage(currentPage);
        mAppsView.mApps.onAppsUpdated();
        mAppsView.mAppsCustomizePagedView.updatePageCountsAndInvalidateData();
        // The calendar icon refresh is posted, so it runs after this binding.
        freshCalendarIcon();
    }

    private View createItemView(final ItemInfo item) {
        if (item instanceof ShortcutInfo) {
            return createShortcut((ShortcutInfo) item);
        } else if (item instanceof FolderInfo) {
            final FolderIcon icon = FolderIcon.fromInfo(this, (FolderInfo) item);
            icon.setTextColor(mIconTextColor);
            // Each folder icon is itself a drop target; removeItem unregisters it again.
            mDragController.addDropTarget(icon);
            return icon;
        } else if (item instanceof LauncherAppWidgetInfo) {
            return createWidgetView((LauncherAppWidgetInfo) item);
        }
        return null;
    }

    public BubbleTextView createShortcut(final ShortcutInfo info) {
        final BubbleTextView view = new BubbleTextView(this);
        view.applyFromShortcutInfo(info, false);
        view.setTextColor(mIconTextColor);
        // The label shadow has radius 4, is offset 1 px down, and is black at alpha 0xCC.
        view.setShadowLayer(4.0f, 0, 1.0f, 0xCC000000);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return view;
    }

    /**
     * The launcher's own widgets are views named by the provider class; system widgets come from
     * the widget host, or show as pending while their app is missing.
     */
    private View createWidgetView(final LauncherAppWidgetInfo info) {
        LauncherAppWidgetHostView hostView;
        // A provider in this package means a widget the launcher draws itself, without the system
        // widget host.
        if (info.providerName != null && info.providerName.getPackageName().equals(getPackageName())) {
            hostView = new LauncherAppWidgetHostView(this);
            try {
                // The provider class is loaded by name. A CustomAppWidget subclass is built with a
                // Context and names a layout to inflate; any other provider must be a View with a
                // (Context, AttributeSet) constructor.
                final Class<?> provider = Class.forName(info.providerName.getClassName());
                // A widget descriptor names the layout to inflate; other providers are the view.
                final View widget = CustomAppWidget.class.isAssignableFrom(provider)
                        ? getLayoutInflater().inflate(((CustomAppWidget) provider.getConstructor(Context.class).newInstance(this)).getWidgetLayout(), hostView, false)
                        : (View) provider.getConstructor(Context.class, android.util.AttributeSet.class).newInstance(this, null);
                hostView.addView(widget, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                // The boost widget's taps come to onClick, which hands them to onBoostClick.
                if (widget instanceof ClearViewIconCircle) {
                    widget.setOnClickListener(this);
                }
            } catch (ReflectiveOperationException e) {
                // A class that cannot be found or built, including a constructor that throws,
                // yields no view; createItemView's callers skip null.
                return null;
            }
        } else {
            final AppWidgetProviderInfo providerInfo = AppWidgetManager.getInstance(this).getAppWidgetInfo(info.appWidgetId);
            // No provider info means the widget's app is missing, so a placeholder shows;
            // onPackageUpdated rebinds once the package arrives.
            if (providerInfo == null) {
                hostView = new PendingAppWidgetHostView(this, info);
            } else {
                hostView = (LauncherAppWidgetHostView) mAppWidgetHost.createView(this, info.appWidgetId, providerInfo);
            }
        }
        hostView.setTag(info);
        // An OS widget learns its widget id only after its view has been built.
        if (hostView.getChildCount() > 0 && hostView.getChildAt(0) instanceof OSBasicWidget) {
            ((OSBasicWidget) hostView.getChildAt(0)).setAppWidget(info.appWidgetId);
        }
        hostView.setOnLongClickListener(this);
        return hostView;
    }

    /** Places a new item in the first free cell, from the current page on; a new page if none. */
    public boolean addItemToWorkspace(final ItemInfo info) {
        final int[] cell = new int[2];
        long screenId = -1;
        // Pages before the current one are not searched, and the add page is passed over. For
        // example, from page 1 of three full pages no cell is found, so a new page is made.
        for (int i = mWorkspace.getCurrentPage(); i < mWorkspace.mScreenOrder.size(); i++) {
            final long id = mWorkspace.mScreenOrder.get(i);
            if (id != Workspace.EXTRA_EMPTY_SCREEN_ID && mWorkspace.getScreenWithId(id).findCellForSpan(cell, info.spanX, info.spanY)) {
                screenId = id;
                break;
            }
        }
        // No free cell: the extra empty page is added and committed, which gives it a real screen
        // id, and the item takes its top-left cell.
        if (screenId == -1) {
            mWorkspace.addExtraEmptyScreen();
            screenId = mWorkspace.commitExtraEmptyScreen();
            cell[0] = 0;
            cell[1] = 0;
        }
        return addItemToScreen(info, screenId, cell[0], cell[1]);
    }

    /** Saves a new item at the given cell and shows it there. */
    public boolean addItemToScreen(final ItemInfo info, long screenId, final int cellX, final int cellY) {
        // The add page has a placeholder id, so it is committed first and the database gets a real
        // screen id.
        if (screenId == Workspace.EXTRA_EMPTY_SCREEN_ID) {
            screenId = mWorkspace.commitExtraEmptyScreen();
        }
        // The folder's children are written after the folder itself, with info.id as their
        // container and screen 0, at their own cells.
        LauncherModel.addItemToDatabase(this, info, ItemInfo.CONTAINER_DESKTOP, screenId, cellX, cellY);
        if (info instanceof FolderInfo) {
            for (final ShortcutInfo item : ((FolderInfo) info).contents) {
                LauncherModel.addItemToDatabase(this, item, info.id, 0, item.cellX, item.cellY);
            }
        }
        final View view = createItemView(info);
        // false when the view cannot be made or placed; the rows written above stay in the
        // database.
        if (view == null || !mWorkspace.addInScreen(view, info)) {
            return false;
        }
        final int page = mWorkspace.getPageIndexForScreenId(screenId);
        // Scrolls to the item's page only when the workspace is not already heading there; posted,
        // so it runs after this call returns.
        if (page != mWorkspace.getNextPage()) {
            mWorkspace.post(new Workspace$2(mWorkspace, page, mWorkspace.getCurrentPage()));
        }
        return true;
    }

    /** Removes an item's view and, when asked, its rows. Without a view it is looked up. */
    public void removeItem(View v, final ItemInfo item, final boolean deleteFromDb) {
        // A non-negative container is a folder id: the shortcut leaves that folder's contents and
        // the folder is told, but no page view is removed. If the folder is not found, only the
        // database step below applies.
        if (item instanceof ShortcutInfo && item.container >= 0) {
            final View folderView = mWorkspace.getViewForTag(findFolder(item.container));
            if (folderView instanceof FolderIcon) {
                final FolderInfo folder = ((FolderIcon) folderView).getFolderInfo();
                folder.contents.remove(item);
                folder.itemsChanged(false);
            }
        } else {
            if (v == null) {
                // the launcher's own widgets have no widget id, so they are found by their item
                v = item instanceof LauncherAppWidgetInfo && ((LauncherAppWidgetInfo) item).appWidgetId >= 0
                        ? mWorkspace.getWidgetForAppWidgetId(((LauncherAppWidgetInfo) item).appWidgetId)
                        : mWorkspace.getViewForTag(item);
            }
            if (v != null) {
                final CellLayout layout = mWorkspace.getParentCellLayoutForView(v);
                // A view found outside any cell layout is not removed from a page, but it is still
                // unregistered as a drop target.
                if (layout != null) {
                    layout.removeView(v);
                }
                if (v instanceof DropTarget) {
                    mDragController.removeDropTarget((DropTarget) v);
                }
            }
            // System widget ids go back to the host; the launcher's own widgets carry -1 and have
            // none.
            if (item instanceof LauncherAppWidgetInfo && ((LauncherAppWidgetInfo) item).appWidgetId >= 0) {
                mAppWidgetHost.deleteAppWidgetId(((LauncherAppWidgetInfo) item).appWidgetId);
            }
        }
        // The rows are deleted for both branches when deleteFromDb is set.
        if (deleteFromDb) {
            LauncherModel.deleteItemFromDatabase(this, item);
        }
    }

    private FolderInfo findFolder(final long folderId) {
        // Matches on the tag's id across all containers; null when no folder with that id is
        // placed.
        for (final ShortcutAndWidgetContainer container : mWorkspace.getAllShortcutAndWidgetContainers(true)) {
            for (int i = 0; i < container.getChildCount(); i++) {
                final Object tag = container.getChildAt(i).getTag();
                if (tag instanceof FolderInfo && ((FolderInfo) tag).id == folderId) {
                    return (FolderInfo) tag;
                }
            }
        }
        return null;
    }

    /** Moves a shortcut into a folder. */
    public void addToFolder(final FolderIcon folderIcon, final ShortcutInfo item, final View source) {
        final FolderInfo folder = folderIcon.getFolderInfo();
        // source is the view being dragged; it leaves its page before the item joins the folder.
        if (source != null) {
            final CellLayout layout = mWorkspace.getParentCellLayoutForView(source);
            if (layout != null) {
                layout.removeView(source);
            }
        }
        // The item goes to the end: its cellX is the current count, so a folder holding 3 items
        // puts it at cell 3, row 0.
        LauncherModel.moveItemInDatabase(this, item, folder.id, 0, folder.contents.size(), 0);
        folder.contents.add(item);
        folder.itemsChanged(false);
    }

    // ---- clicks

    @Override
    public void onClick(final View v) {
        // A tap on the workspace or on a page first closes an open folder. Otherwise, in edit mode
        // a tap on a page opens the picker for the touched cell, and a tap on the workspace itself
        // leaves edit mode.
        if (v == mWorkspace || v instanceof CellLayout) {
            if (mOpenFolderIcon != null) {
                closeFolder(true);
            } else if (mInEditMode && v instanceof CellLayout) {
                FunctionSelectActivity.start(this, mWorkspace.getIdForScreen((CellLayout) v), ((CellLayout) v).mTouchDownCell);
            } else if (mInEditMode) {
                exitEditMode();
            }
            return;
        }
        final Object tag = v.getTag();
        if (tag instanceof ShortcutInfo) {
            // startActivitySafely launches a copy of the stored intent.
            startActivitySafely(((ShortcutInfo) tag).intent);
        } else if (tag instanceof AppInfo) {
            startActivitySafely(((AppInfo) tag).intent);
        } else if (v instanceof FolderIcon) {
            openFolder((FolderIcon) v);
        } else if (v instanceof ClearViewIconCircle) {
            onBoostClick(v);
        }
    }

    public boolean startActivitySafely(final Intent intent) {
        try {
            // Copying the intent keeps NEW_TASK off the item's stored intent.
            startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public boolean onLongClick(final View v) {
        // Nothing starts during a drag, and while the apps view is open only apps respond.
        if (mDragController.isDragging() || isAppsViewVisible() && !(v.getTag() instanceof AppInfo)) {
            return false;
        }
        if (v instanceof CellLayout) {
            // A page's empty area enters edit mode, and the dock's empty area consumes the press
            // without doing anything.
            if (!mInEditMode && !((CellLayout) v).isHotseat()) {
                enterEditMode();
            }
            return true;
        }
        if (!(v.getTag() instanceof ItemInfo)) {
            return false;
        }
        // While a folder is open, long presses on items are not handled here.
        if (mOpenFolderIcon != null) {
            return false;
        }
        // With the desktop lock pref on and UIUtils.isUnlockOver5Minute true, the drag starts with
        // no popup. Otherwise the popup path runs, which can start a drag itself.
        if (getSharedPrefs().getBoolean("desktop_lock_desktop", false) && UIUtils.isUnlockOver5Minute()) {
            mWorkspace.startDrag(v, new Workspace$16(mWorkspace, v));
        } else {
            showIconPopup(v);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes one layer at a time, in this order: drag, folder, apps view, edit mode,
        // sidebar. With none of them open, it does nothing.
        if (mDragController.isDragging()) {
            mDragController.cancelDrag();
        } else if (mOpenFolderIcon != null) {
            closeFolder(true);
        } else if (isAppsViewVisible()) {
            showWorkspace(true);
        } else if (mInEditMode) {
            exitEditMode();
        } else if (getSlidingMenu().isMenuShowing()) {
            super.onBackPressed();
        }
    }

    // ---- edit mode, spring-loaded mode

    /** Shows the "add page" page at the end; tapping it adds a page. */
    public void enterEditMode() {
        mInEditMode = true;
        // The add page must exist before it is looked up below by its placeholder id.
        mWorkspace.addExtraEmptyScreen();
        for (int i = 0; i < mWorkspace.getChildCount(); i++) {
            ((CellLayout) mWorkspace.getChildAt(i)).setCustomBackground(getResources().getDrawable(R.drawable.bg_celllayout));
        }
        final CellLayout addPage = mWorkspace.getScreenWithId(Workspace.EXTRA_EMPTY_SCREEN_ID);
        addPage.setCustomBackground(getResources().getDrawable(R.drawable.bg_add_celllayout));
        mDragLayer.findViewById(R.id.effect_container).setVisibility(View.VISIBLE);
    }

    public void exitEditMode() {
        mInEditMode = false;
        mDragLayer.findViewById(R.id.effect_container).setVisibility(View.GONE);
        for (int i = 0; i < mWorkspace.getChildCount(); i++) {
            ((CellLayout) mWorkspace.getChildAt(i)).setCustomBackground(null);
        }
        mWorkspace.removeExtraEmptyScreenDelayed(true, null, 0, true);
    }

    public boolean isInEditMode() {
        return mInEditMode;
    }

    /** While an item is dragged the pages show their outlines; in edit mode the add page keeps its own. */
    public void enterSpringLoadedDragMode() {
        for (int i = 0; i < mWorkspace.getChildCount(); i++) {
            // Pages that already have a background, such as those in edit mode with the add page,
            // keep it.
            if (((CellLayout) mWorkspace.getChildAt(i)).getCustomBackground() == null) {
                ((CellLayout) mWorkspace.getChildAt(i)).setCustomBackground(getResources().getDrawable(R.drawable.bg_celllayout));
            }
        }
    }

    public void exitSpringLoadedDragModeDelayed(final int delay, final Runnable onCompleteRunnable, final boolean successfulDrop) {
        mWorkspace.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Outlines stay when edit mode is on or another drag began during the delay.
                if (!mInEditMode && !mDragController.isDragging()) {
                    for (int i = 0; i < mWorkspace.getChildCount(); i++) {
                        ((CellLayout) mWorkspace.getChildAt(i)).setCustomBackground(null);
                    }
                }
                // The callback runs after the delay whether or not the outlines were cleared.
                if (onCompleteRunnable != null) {
                    onCompleteRunnable.run();
                }
            }
        }, delay);
    }

    // ---- apps view

    public boolean isAppsViewVisible() {
        return mAppsView.getVisibility() == View.VISIBLE;
    }

    public void showAppsView(final boolean animated) {
        mStateTransitionAnimation.startAnimationToAllApps(animated);
        animateDragLayerBackground(1.0f);
    }

    public void showWorkspace(final boolean animated) {
        mStateTransitionAnimation.startAnimationToWorkspace(animated);
        animateDragLayerBackground(0.0f);
    }

    private void animateDragLayerBackground(final float alpha) {
        // Starts from the current alpha, so reversing mid-fade does not jump.
        final ValueAnimator animator = ValueAnimator.ofFloat(mDragLayer.getBackgroundAlpha(), alpha);
        animator.setDuration(300);
        animator.addUpdateListener(new Workspace$11(mDragLayer, 3));
        animator.start();
    }

    // ---- folders

    public void openFolder(final FolderIcon folderIcon) {
        // Requests are ignored while a folder animates; onAnimationFinished clears the flag.
        if (mFolderAnimating) {
            return;
        }
        closeFolder(false);
        mOpenFolderIcon = folderIcon;
        final Folder folder = folderIcon.getFolder();
        mBlurView = new LauncherRootBlurView(this);
        // The snapshot draws only the workspace, taken before the blur view and the folder are
        // added.
        mBlurView.setBackground(new BitmapDrawable(getResources(), blurredSnapshot()));
        mBlurView.setAlpha(0.0f);
        mBlurView.setOnClickListener(this);
        mBlurView.setTag(null);
        mDragLayer.addView(mBlurView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Replaces the listener set a few lines up, so a tap outside the folder closes it.
        mBlurView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                closeFolder(true);
            }
        });
        folder.setAlpha(0.0f);
        mDragLayer.addView(folder, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mFolderAnimating = true;
        final AnimatorSet animation = new AnimatorSet();
        animation.playTogether(ObjectAnimator.ofFloat(folder, View.ALPHA, 1.0f), ObjectAnimator.ofFloat(mBlurView, View.ALPHA, 1.0f));
        animation.setDuration(200);
        animation.addListener(new Launcher$64(0, this));
        animation.start();
    }

    public static void onAnimationFinished(final Launcher launcher) {
        launcher.mFolderAnimating = false;
    }

    public void onFolderOpened() {
        if (mOpenFolderIcon != null) {
            mOpenFolderIcon.getFolder().requestFocus();
        }
    }

    public void closeFolder(final boolean animate) {
        if (mOpenFolderIcon == null) {
            return;
        }
        final Folder folder = mOpenFolderIcon.getFolder();
        // The blur view leaves the field at once, so a folder opened during the fade gets a new
        // one.
        final LauncherRootBlurView blurView = mBlurView;
        mBlurView = null;
        if (!animate) {
            // Without animation both go now: the blur view here, the folder in onFolderClosed.
            mDragLayer.removeView(blurView);
            onFolderClosed();
            return;
        }
        final ObjectAnimator folderOut = ObjectAnimator.ofFloat(folder, View.ALPHA, 0.0f);
        folderOut.setDuration(200);
        folderOut.addListener(new Launcher$64(1, this));
        folderOut.start();
        final ObjectAnimator blurOut = ObjectAnimator.ofFloat(blurView, View.ALPHA, 0.0f);
        blurOut.setDuration(200);
        blurOut.addListener(new Launcher$66(this, blurView));
        blurOut.start();
    }

    public void onFolderClosed() {
        if (mOpenFolderIcon != null) {
            mDragLayer.removeView(mOpenFolderIcon.getFolder());
            mOpenFolderIcon = null;
        }
    }

    /** A soft picture of the home screen: drawn small, then scaled back up. */
    private Bitmap blurredSnapshot() {
        // One eighth of the root size, at least 1 px: a 1080x2340 root gives 135x292.
        final int width = Math.max(1, mLauncherRootView.getWidth() / 8);
        final int height = Math.max(1, mLauncherRootView.getHeight() / 8);
        final Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(small);
        // The scaled canvas draws the full-size workspace into the small bitmap; that downsampling
        // is what softens it.
        canvas.scale(1 / 8.0f, 1 / 8.0f);
        mWorkspace.draw(canvas);
        canvas.drawColor(0x55000000);
        // Scaled up only twice, to 270x584 in that example; the background drawable stretches it
        // over the view.
        return Bitmap.createScaledBitmap(small, width * 2, height * 2, true);
    }

    // ---- widgets

    /** Adds a widget dragged in from outside at the given cell once it is bound. */
    public void addPendingItem(final PendingAddItemInfo info, final long container, final long screenId, final int[] cell,
            final int spanX, final int spanY) {
        info.container = container;
        info.screenId = screenId;
        info.cellX = cell[0];
        info.cellY = cell[1];
        info.spanX = spanX;
        info.spanY = spanY;
        // A new id is allocated on each try; when binding is allowed without asking, the widget is
        // added now.
        final int appWidgetId = mAppWidgetHost.allocateAppWidgetId();
        if (AppWidgetManager.getInstance(this).bindAppWidgetIdIfAllowed(appWidgetId, info.componentName)) {
            completeAddAppWidget(appWidgetId, info);
            return;
        }
        // Otherwise the system bind screen asks the user, and onActivityResult either adds the
        // widget or frees the id.
        mPendingAddInfo = info;
        mPendingAppWidgetId = appWidgetId;
        final Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.componentName);
        startActivityForResult(intent, REQUEST_BIND_APPWIDGET);
    }

    private void completeAddAppWidget(final int appWidgetId, final PendingAddItemInfo pending) {
        final LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(appWidgetId, pending.componentName);
        info.spanX = pending.spanX;
        info.spanY = pending.spanY;
        // The row uses the container and cell stored on the pending item by addPendingItem.
        LauncherModel.addItemToDatabase(this, info, pending.container, pending.screenId, pending.cellX, pending.cellY);
        final View view = createWidgetView(info);
        if (view != null) {
            mWorkspace.addInScreen(view, info);
        }
    }

    /** Adds the wallpaper-change widget on the first page with room for it. */
    public static void addWallpaperChangeWidget(final Launcher launcher) {
        final LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(-1,
                new ComponentName(launcher, WallpaperChangeWidget.class));
        // The widget spans the first page's full width and one row.
        info.spanX = launcher.mWorkspace.getScreenWithId(launcher.mWorkspace.mScreenOrder.get(0)).getCountX();
        info.spanY = 1;
        launcher.addItemToWorkspace(info);
    }

    public void startUninstall(final ItemInfo info) {
        final ComponentName cn = info.getTargetComponent();
        // Items without a target component have no package to uninstall, so nothing happens.
        if (cn == null) {
            return;
        }
        final Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.fromParts("package", cn.getPackageName(), null));
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        // The workspace holds the drop until the uninstall screen returns, and onActivityResult
        // reports whether it ended with RESULT_OK.
        mWorkspace.deferCompleteDropAfterUninstallActivity();
        startActivityForResult(intent, REQUEST_UNINSTALL);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Bind result: OK adds the widget, anything else frees the allocated id, and the pending
        // pair is cleared either way.
        if (requestCode == REQUEST_BIND_APPWIDGET && mPendingAddInfo != null) {
            if (resultCode == RESULT_OK) {
                completeAddAppWidget(mPendingAppWidgetId, mPendingAddInfo);
            } else {
                mAppWidgetHost.deleteAppWidgetId(mPendingAppWidgetId);
            }
            mPendingAddInfo = null;
            mPendingAppWidgetId = -1;
        } else if (requestCode == REQUEST_UNINSTALL) {
            mWorkspace.onUninstallActivityReturned(resultCode == RESULT_OK);
        }
        // A separate if, so a select-apps result is handled whatever the chain above matched.
        if (requestCode == REQUEST_SELECT_APPS && resultCode == RESULT_OK) {
            onAppsSelected(data);
        }
    }

    // ---- installed apps

    private static boolean isOfPackage(final ItemInfo info, final String packageName) {
        // Null items and items with no component never match.
        final ComponentName cn = info == null ? null : info.getTargetComponent();
        return cn != null && cn.getPackageName().equals(packageName);
    }

    /** An uninstalled app's icons and widgets leave the home screen and its folders. */
    void onPackageRemoved(final String packageName) {
        // The app list is reloaded first, so the apps view refreshed at the end no longer lists
        // the app.
        mModel.loadAllApps(this);
        final ArrayList<ItemInfo> removed = new ArrayList<>();
        final HashSet<Long> folderIds = new HashSet<>();
        // Matching desktop and dock items are only collected during the walk and removed after it;
        // folder contents are pruned in place.
        mWorkspace.mapOverItems(true, new Workspace$ItemOperator() {
            @Override
            public boolean evaluate(final View view, final ItemInfo itemInfo) {
                if (!(itemInfo instanceof FolderInfo) && isOfPackage(itemInfo, packageName)) {
                    removed.add(itemInfo);
                }
                if (itemInfo instanceof FolderInfo) {
                    // A copy is walked so items can be removed from contents inside the loop.
                    for (final ShortcutInfo item : new ArrayList<>(((FolderInfo) itemInfo).contents)) {
                        if (isOfPackage(item, packageName)) {
                            ((FolderInfo) itemInfo).contents.remove(item);
                            LauncherModel.deleteItemFromDatabase(Launcher.this, item);
                            folderIds.add(itemInfo.id);
                        }
                    }
                }
                return false;
            }
        });
        for (final ItemInfo item : removed) {
            // Only desktop and dock items, with negative containers, are removed here by view.
            if (item.container < 0) {
                removeItem(null, item, true);
            }
        }
        // Folders that lost items redraw.
        mWorkspace.updateFolders(folderIds);
        mAppsView.mApps.onAppsUpdated();
        mAppsView.mAppsCustomizePagedView.updatePageCountsAndInvalidateData();
    }

    /**
     * An installed or updated app: its icons take the new icon and leave the install state, its
     * pending widgets are done; a newly installed app also gets an icon on the workspace.
     */
    void onPackageUpdated(final String packageName, final boolean newInstall) {
        mModel.loadAllApps(this);
        final HashSet<ItemInfo> updated = new HashSet<>();
        final ArrayList<LauncherAppWidgetInfo> widgets = new ArrayList<>();
        mWorkspace.mapOverItems(true, new Workspace$ItemOperator() {
            @Override
            public boolean evaluate(final View view, final ItemInfo itemInfo) {
                if (itemInfo instanceof ShortcutInfo && isOfPackage(itemInfo, packageName)) {
                    final ShortcutInfo shortcut = (ShortcutInfo) itemInfo;
                    final AppInfo app = mModel.mBgAllAppsList.find(shortcut.getTargetComponent());
                    // Icons the user edited keep their custom bitmap; all other matching shortcuts
                    // take the reloaded app icon.
                    if (app != null && !shortcut.customIcon) {
                        shortcut.iconBitmap = app.iconBitmap;
                    }
                    shortcut.status = 0;
                    updated.add(shortcut);
                } else if (view instanceof PendingAppWidgetHostView && isOfPackage(itemInfo, packageName)) {
                    widgets.add((LauncherAppWidgetInfo) itemInfo);
                }
                return false;
            }
        });
        mWorkspace.updateShortcuts(updated);
        mWorkspace.finishPromiseItems(updated);
        mWorkspace.widgetsRestored(widgets);
        if (newInstall) {
            for (final AppInfo app : mModel.mBgAllAppsList.data) {
                // A new install gets one icon for each launchable activity of the package that has
                // no icon placed yet.
                if (app.componentName.getPackageName().equals(packageName) && mWorkspace.getFirstMatch(
                        new Workspace$ItemOperator() {
                            @Override
                            public boolean evaluate(final View view, final ItemInfo itemInfo) {
                                return app.componentName.equals(itemInfo.getTargetComponent());
                            }
                        }) == null) {
                    addItemToWorkspace(app.makeShortcut());
                }
            }
        }
        // bindWorkspace already refreshes the apps view, so the two calls below are skipped.
        if (!widgets.isEmpty()) {
            // the widget's provider is there now: the real widget replaces the pending one
            bindWorkspace();
            return;
        }
        mAppsView.mApps.onAppsUpdated();
        mAppsView.mAppsCustomizePagedView.updatePageCountsAndInvalidateData();
    }

    // ---- badges, icons, apps

    public void updateIconBadges(final Set<PackageUserKey> updatedBadges) {
        mWorkspace.updateIconBadges(updatedBadges);
    }

    /**
     * Apps the user hid, or put in the private folder, are left out of the list. They are kept in
     * the default prefs under "pref_hide_apps" as flattened component names, each ended by ";".
     */
    public static void hideAndPfolderAppIfNeeds(final Context context, final ArrayList<AppInfo> apps) {
        final String hidden = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_hide_apps", "");
        // "a/.A;b/.B;" splits into "a/.A" and "b/.B"; Java's split drops the trailing empty
        // string.
        final HashSet<String> hiddenNames = new HashSet<>(java.util.Arrays.asList(hidden.split(";")));
        // Walks backwards so that removing by index does not skip the next app.
        for (int i = apps.size() - 1; i >= 0; i--) {
            if (hiddenNames.contains(apps.get(i).componentName.flattenToString())) {
                apps.remove(i);
            }
        }
    }

    /** A drawer app got a new icon and title from the icon editor. */
    public void resetComponentNameAppInfo(final ComponentName componentName, final Bitmap bitmap, final String title) {
        final AppInfo app = mModel.mBgAllAppsList.find(componentName);
        // The drawer entry changes only when the app is loaded; home-screen copies change anyway.
        if (app != null) {
            app.iconBitmap = bitmap;
            app.title = title;
        }
        final HashSet<ItemInfo> updates = new HashSet<>();
        mWorkspace.mapOverItems(true, new Workspace$ItemOperator() {
            @Override
            public boolean evaluate(final View view, final ItemInfo itemInfo) {
                // Only application shortcuts with exactly this component change.
                if (itemInfo instanceof ShortcutInfo && itemInfo.itemType == ItemInfo.ITEM_TYPE_APPLICATION
                        && componentName.equals(itemInfo.getTargetComponent())) {
                    ((ShortcutInfo) itemInfo).iconBitmap = bitmap;
                    itemInfo.title = title;
                    updates.add(itemInfo);
                }
                return false;
            }
        });
        mWorkspace.updateShortcuts(updates);
    }

    public String getCalendarPackage() {
        final List<ResolveInfo> matches = getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CALENDAR), 0);
        // The first app that answers the calendar category, or null when there is none.
        return matches.isEmpty() ? null : matches.get(0).activityInfo.packageName;
    }

    /** Draws today's day of the month on a calendar app's icon. */
    public void applyCalendarIcon(final ShortcutInfo info) {
        final AppInfo app = mModel.mBgAllAppsList.find(info.getTargetComponent());
        // Custom icons are left alone, and so are shortcuts whose app is not loaded.
        if (app == null || info.customIcon) {
            return;
        }
        // A mutable copy, so the drawer's own icon is not drawn on.
        final Bitmap icon = app.iconBitmap.copy(Bitmap.Config.ARGB_8888, true);
        final Canvas canvas = new Canvas(icon);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF202124);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        paint.setTextSize(icon.getHeight() * 0.4f);
        paint.setShadowLayer(2.0f, 0, 0, 0xFFFFFFFF);
        // Text 40% of the height, centred, baseline at 72%: a 144 px icon gets 57.6 px digits on a
        // baseline at 103.68 px.
        canvas.drawText(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), icon.getWidth() / 2.0f,
                icon.getHeight() * 0.72f, paint);
        info.iconBitmap = icon;
    }

    public void freshCalendarIcon() {
        mWorkspace.post(new Workspace$18(mWorkspace, 1));
    }

    public static boolean isFreshingCalendarIcon(final Launcher launcher) {
        return launcher.mFreshingCalendarIcon;
    }

    public static void setFreshingCalendarIcon(final Launcher launcher, final boolean freshing) {
        launcher.mFreshingCalendarIcon = freshing;
    }

    // ---- wallpaper colours

    /** A dark wallpaper: light icon labels. */
    public void changeToDarkMode() {
        setIconTextColor(0xFFFFFFFF);
    }

    /** A light wallpaper: dark icon labels. */
    public void changeToLightMode() {
        setIconTextColor(0xFF202124);
    }

    /**
     * Stored first so views made later use it; the walk recolours each label already shown.
     */
    private void setIconTextColor(final int color) {
        mIconTextColor = color;
        mWorkspace.mapOverItems(false, new Workspace$ItemOperator() {
            @Override
            public boolean evaluate(final View view, final ItemInfo itemInfo) {
                if (view instanceof BubbleTextView) {
                    ((BubbleTextView) view).setTextColor(color);
                }
                return false;
            }
        });
    }

    /** The page dots take the wallpaper's main colour. */
    public void changeTheme(final Palette palette) {
        if (palette != null) {
            // The dominant colour, or the label colour when the palette has none.
            mPageIndicator.setActiveColor(palette.getDominantColor(mIconTextColor));
        }
        // Inactive dots are the label colour at half alpha: white 0xFFFFFFFF becomes 0x80FFFFFF.
        mPageIndicator.setInActiveColor((mIconTextColor & 0x00FFFFFF) | 0x80000000);
    }

    public void hidePrimeTips() {
        final View tips = mLauncherRootView.findViewById(R.id.prime_tips);
        if (tips != null) {
            tips.setVisibility(View.GONE);
        }
    }

    public static GmailUnreadHelper getGmailUnreadHelper(final Launcher launcher) {
        return launcher.mGmailUnreadHelper;
    }

    /** The live effect chosen in its settings is shown. */
    public static void changeLiveEffectItem(final Launcher launcher) {
        launcher.effectManagerHelper.changeLiveEffectItem();
    }

    // ---- live sticker and live wallpaper views

    public static void clearLiveStickerWallpaper(final Launcher launcher) {
        if (launcher.mLiveStickerView != null) {
            // The sticker view sits at index 0 of the root, behind everything else.
            launcher.mLauncherRootView.removeView(launcher.mLiveStickerView);
            launcher.mLiveStickerView = null;
        }
        launcher.mLiveStickerImagePath = null;
    }

    /** Shows the sticker wallpaper behind the home screen. */
    public static void setLiveStickerView(final View view, final Launcher launcher) {
        launcher.mLiveStickerView = view;
        // Index 0 puts it behind the other children of the root.
        launcher.mLauncherRootView.addView(view, 0);
    }

    public static View getLiveStickerView(final Launcher launcher) {
        return launcher.mLiveStickerView;
    }

    public static void setLiveStickerImagePath(final Launcher launcher, final String path) {
        launcher.mLiveStickerImagePath = path;
    }

    public static GLSurfaceView getLiveWallpaperView(final Launcher launcher) {
        return launcher.mLiveWallpaperView;
    }

    /** Shows the chosen live effect, edge light and magic-finger trail over the launcher. */
    public final LauncherLiveEffectManagerHelper effectManagerHelper = new LauncherLiveEffectManagerHelper(this);

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // The live effects see every touch first, and dispatch then goes on unchanged.
        effectManagerHelper.handleTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    // ---- the app picker (folder "add apps")

    private static final int REQUEST_SELECT_APPS = 13;

    /** Opens the app picker with the folder's apps ticked; its result goes to the folder. */
    public void startAppsSelect(final FolderInfo folder) {
        final ArrayList<ComponentName> apps = new ArrayList<>();
        for (final ShortcutInfo item : folder.contents) {
            // Shortcuts without a component are left out of the ticked list.
            if (item.getTargetComponent() != null) {
                apps.add(item.getTargetComponent());
            }
        }
        final Intent intent = new Intent(this, AppsSelectActivity.class);
        intent.putParcelableArrayListExtra("apps", apps);
        // The folder's container goes over as appSelType, cast to int; the folder id comes back in
        // the result so onAppsSelected can find the folder.
        intent.putExtra("appSelType", (int) folder.container);
        intent.putExtra("appDrawerFolderId", folder.id);
        startActivityForResult(intent, REQUEST_SELECT_APPS);
    }

    /**
     * The folder named in the result holds the picked apps: apps no longer ticked leave it, newly
     * ticked ones are added in the order they were ticked.
     */
    private void onAppsSelected(final Intent data) {
        final FolderInfo folder = findFolder(data.getLongExtra("appDrawerFolderId", -1));
        final ArrayList<ComponentName> apps = data.getParcelableArrayListExtra("apps");
        // Nothing changes when the folder is no longer placed or the result holds no list.
        if (folder == null || apps == null) {
            return;
        }
        final ArrayList<ComponentName> present = new ArrayList<>();
        // A copy is walked so unticked items can leave contents and the database inside the loop.
        for (final ShortcutInfo item : new ArrayList<>(folder.contents)) {
            if (apps.contains(item.getTargetComponent())) {
                present.add(item.getTargetComponent());
            } else {
                folder.contents.remove(item);
                LauncherModel.deleteItemFromDatabase(this, item);
            }
        }
        for (final ComponentName cn : apps) {
            final AppInfo app = mModel.mBgAllAppsList.find(cn);
            // Apps that are not loaded, or already in the folder, are skipped; each new one is
            // written at the end.
            if (app != null && !present.contains(cn)) {
                final ShortcutInfo item = app.makeShortcut();
                LauncherModel.addItemToDatabase(this, item, folder.id, 0, folder.contents.size(), 0);
                folder.contents.add(item);
            }
        }
        folder.itemsChanged(false);
    }

    // ---- icon popup

    /**
     * Long press on a home-screen icon or a drawer app (id -1): its popup offers the icon and label
     * editor, which gets the item's id, title, icon, the app's own icon (to reset to), target and
     * whether it is a shortcut of no app. Moving the finger on a home-screen icon starts the drag,
     * which closes the popup (Workspace$15). Other items start the drag alone.
     */
    public void showIconPopup(final View v) {
        // Widgets get the workspace's widget popup instead.
        if (v.getTag() instanceof LauncherAppWidgetInfo) {
            mWorkspace.showWidgetPopup(v);
            return;
        }
        if (!(v.getTag() instanceof ShortcutInfo) && !(v.getTag() instanceof AppInfo)) {
            // Folders and other items start dragging straight away.
            mWorkspace.startDrag(v, new Workspace$15(mWorkspace, v));
            return;
        }
        final ItemInfo info = (ItemInfo) v.getTag();
        final Bitmap icon = info instanceof AppInfo ? ((AppInfo) info).iconBitmap : ((ShortcutInfo) info).iconBitmap;
        final ComponentName component = info.getTargetComponent();
        // For a shortcut with no loaded app, app is null and the editor gets the icon itself as
        // the icon to reset to.
        final AppInfo app = component == null ? null : mModel.mBgAllAppsList.find(component);
        final QuickAction popup = new QuickAction(this);
        popup.addActionItem(0, getString(R.string.edit_icon_title));
        popup.setOnActionListener(new QuickAction$onActionListener() {
            @Override
            public void onActionClick(final int actionId) {
                EditInfoActivity.startActivity(Launcher.this, info.id, String.valueOf(info.title), icon,
                        app != null ? app.iconBitmap : icon, component, !(info instanceof AppInfo), null, app == null);
            }
        });
        // Drawer apps show the popup anchored on their view; home-screen icons show it through the
        // workspace.
        if (info instanceof AppInfo) {
            popup.show(v);
        } else {
            mWorkspace.showWidgetPopup(v, popup);
        }
    }



    /** The hide-apps guide while it is shown. */
    private View mHideAppsGuide;

    /**
     * Back on the home screen when the hide-apps guide is asked for ("pre_need_show_hide_app_guide_page")
     * and was never shown: it is shown over the launcher until it is closed or shoved away.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Shown when no guide is attached, the prefs flag asks for it and the already-shown flag
        // is unset; a guide that was detached can show again.
        if ((mHideAppsGuide == null || mHideAppsGuide.getParent() == null)
                && getSharedPrefs().getBoolean("pre_need_show_hide_app_guide_page", false)
                && !unnamed.LauncherInit.getInstance(this).getBoolean(unnamed.LauncherInit.getPrefName(this),
                        "pre_already_show_hide_app_guide_page", false)) {
            mHideAppsGuide = getLayoutInflater().inflate(R.layout.hide_apps_guide, mLauncherRootView, false);
            mLauncherRootView.addView(mHideAppsGuide);
        }
    }

    /** The notification listener's unread counts show as badges on this launcher's icons. */
    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Unread counts go from the notification listener to the popup data provider.
        launcher.d3d.launcher.badge.NotificationListener.setNotificationsChangedListener(mPopupDataProvider);

        // The sidebar: its cards go behind the content and hear the menu open and close.
        mSampleListFragment = new launcher.d3d.launcher.slidingmenu.SampleListFragment();
        // commitNow, so the fragment is attached before the listeners below call it.
        getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, mSampleListFragment).commitNow();
        getSlidingMenu().setOnOpenedListener(new SlidingMenu.OnOpenedListener() {
            @Override
            public void onOpened() {
                mWorkspace.animateOverlayAlpha(0.0f);
                mSampleListFragment.onSlidMenuOpened();
            }
        });
        getSlidingMenu().setOnClosedListener(new SlidingMenu.OnClosedListener() {
            @Override
            public void onClosed() {
                mWorkspace.animateOverlayAlpha(1.0f);
                mSampleListFragment.onSlidMenuClosed();
            }
        });

        showWelcomeIfFirstRun();
    }

    /**
     * First start ("pref_first_run_welcome" not written yet): the terms page over the home screen,
     * then the common-apps page, then the theme page, each hiding the next until it is done; the
     * last one shows the home screen again.
     */
    private void showWelcomeIfFirstRun() {
        // The flag defaults to true when unset, so the welcome pages show.
        if (!getSharedPrefs().getBoolean("pref_first_run_welcome", true)) {
            return;
        }
        final launcher.d3d.launcher.welcomeguide.ThemeShapeSelectView theme = (launcher.d3d.launcher.welcomeguide.ThemeShapeSelectView)
                getLayoutInflater().inflate(R.layout.theme_shape_select, mLauncherRootView, false);
        final launcher.d3d.launcher.welcomeguide.CommonAppRankView common = (launcher.d3d.launcher.welcomeguide.CommonAppRankView)
                getLayoutInflater().inflate(R.layout.common_app_rank, mLauncherRootView, false);
        final launcher.d3d.launcher.welcomeguide.LauncherLoadingTermsView terms = (launcher.d3d.launcher.welcomeguide.LauncherLoadingTermsView)
                getLayoutInflater().inflate(R.layout.launcher_loading_terms, mLauncherRootView, false);
        // Added as theme, then common, then terms, so the terms page draws on top, common under it
        // and theme lowest.
        mLauncherRootView.addView(theme);
        mLauncherRootView.addView(common);
        mLauncherRootView.addView(terms);
        theme.setLauncher(this);
        // Each page's brother is the view just under it; the theme page's brother is the drag
        // layer.
        theme.setBrother(mDragLayer);
        common.setLauncher(this);
        common.setBrother(theme);
        terms.setLauncher(this);
        terms.setBrother(common);
        terms.mOnHideListener = new launcher.d3d.launcher.welcomeguide.LauncherLoadingTermsView.OnHideListener() {
            @Override
            public void isHide() {
                // the common-apps page is shown by the terms page itself; nothing else changes
            }
        };
    }

    public launcher.d3d.launcher.slidingmenu.SampleListFragment mSampleListFragment;

    // ---- boost widget

    /**
     * A tap on the Boost widget (its view clicks go to the launcher): stops the
     * background processes of the other apps; a rocket view over the circle fills from the share of
     * memory used before to the share used after, then the widget's circle redraws.
     */
    public void onBoostClick(final View v) {
        View view = v;
        // Climbs from the tapped view up to the boost widget; the tap must come from inside it.
        while (!(view instanceof ClearViewIconCircle)) {
            view = (View) view.getParent();
        }
        final ClearViewIconCircle boost = (ClearViewIconCircle) view;
        final ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        final long total = OsUtil.getTotalMemorytoLong();
        // The share of memory in use: 4 GB total with 1 GB free gives 0.75.
        final float usedBefore = (float) (total - OsUtil.getAvailMemorytoLong(this)) / total;
        for (final ApplicationInfo app : getPackageManager().getInstalledApplications(0)) {
            // This launcher's own package is skipped.
            if (!app.packageName.equals(getPackageName())) {
                am.killBackgroundProcesses(app.packageName);
            }
        }
        final float usedAfter = (float) (total - OsUtil.getAvailMemorytoLong(this)) / total;

        final View circle = boost.findViewById(R.id.clear_view);
        final ViewGroup host = (ViewGroup) boost.getParent();
        final RocketClearView rocket = new RocketClearView(this, null);
        // The rocket covers the circle, placed at the circle's offset inside the widget's parent.
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(circle.getWidth(), circle.getHeight());
        lp.leftMargin = boost.getLeft() + circle.getLeft();
        lp.topMargin = boost.getTop() + circle.getTop();
        host.addView(rocket, lp);
        // The progress property animates over one second from the share before to the share after,
        // for example from 0.75 down to 0.6.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(rocket, "progress", usedBefore, usedAfter);
        animator.setDuration(1000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                // The rocket is removed, then the widget updates its data.
                host.removeView(rocket);
                boost.updateData();
            }
        });
        animator.start();
    }
}
