/*
 * Shows a folder on the workspace as a text icon whose picture, a PreviewDrawable, is drawn from
 * the first items of the folder's contents. fromInfo is the way one is built: it binds the
 * open-folder panel, registers the icon as a listener on the FolderInfo so that onItemsChanged
 * refreshes the panel, title and preview, and applies the preview style setting. The icon is also
 * a drop target that accepts shortcuts from other containers, hands them to the launcher to add,
 * and dims while a drag hovers over it. A red dot marks the corner when the badge info reports
 * notifications.
 */
package launcher.d3d.launcher.folder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import launcher.d3d.launcher.BubbleTextView;
import launcher.d3d.launcher.DropTarget;
import launcher.d3d.launcher.DropTarget$DragObject;
import launcher.d3d.launcher.FolderInfo;
import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.ShortcutInfo;
import launcher.d3d.launcher.badge.FolderBadgeInfo;

/**
 * A folder on the workspace: a tile with small previews of the first four icons inside, the
 * folder name below and the summed badge of its apps. An icon dropped on it goes into the folder.
 */
public class FolderIcon extends BubbleTextView implements FolderInfo.FolderListener, DropTarget {
    private FolderInfo mInfo;
    private Folder mFolder;
    private FolderBadgeInfo mBadgeInfo;
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FolderIcon(final Context context) {
        super(context);
        // Color of the notification dot drawn in onDraw.
        mBadgePaint.setColor(0xFFE53935);
    }

    public static FolderIcon fromInfo(final Launcher launcher, final FolderInfo info) {
        final FolderIcon icon = new FolderIcon(launcher);
        icon.mInfo = info;
        icon.setTag(info);
        icon.setText(info.title);
        icon.mFolder = new Folder(launcher);
        icon.mFolder.bind(info);
        // Registered so that changes to the folder reach onItemsChanged.
        info.listeners.add(icon);
        // The 2 x 2 preview is the default; applyPreviewLayoutRule may replace it with a
        // rule-based one.
        icon.setIcon(new PreviewDrawable(info, launcher.mDeviceProfile.iconSizePx, null));
        icon.applyPreviewLayoutRule(launcher);
        // The launcher handles both clicks and long clicks on the icon.
        icon.setOnClickListener(launcher);
        icon.setOnLongClickListener(launcher);
        return icon;
    }

    public Folder getFolder() {
        return mFolder;
    }

    public FolderInfo getFolderInfo() {
        return mInfo;
    }

    @Override
    public void onItemsChanged(final boolean animate) {
        mFolder.bind(mInfo);
        setText(mInfo.title);
        // The preview reads the contents at draw time, so invalidating it is enough to show the
        // new icons.
        getIcon().invalidateSelf();
        invalidate();
    }

    public void setBadgeInfo(final FolderBadgeInfo badgeInfo) {
        mBadgeInfo = badgeInfo;
        invalidate();
    }

    public FolderBadgeInfo getFolderBadgeInfo() {
        return mBadgeInfo;
    }

    @Override
    public boolean isDropEnabled() {
        // Drops are taken only while the icon is attached to a window.
        return isAttachedToWindow();
    }

    @Override
    public void getHitRectRelativeToDragLayer(final Rect outRect) {
        final int[] loc = new int[2];
        // The bounds are given in drag-layer coordinates, the same space the drag layer uses for
        // its touches.
        Launcher.getLauncher(getContext()).mDragLayer.getDescendantCoordRectRelativeToSelf(this, loc);
        outRect.set(loc[0], loc[1], loc[0] + getWidth(), loc[1] + getHeight());
    }

    @Override
    public void onDragEnter(final DropTarget$DragObject dragObject) {
        setAlpha(0.6f);
    }

    @Override
    public void onDragOver(final DropTarget$DragObject dragObject) {
    }

    @Override
    public void onDragExit(final DropTarget$DragObject dragObject) {
        setAlpha(1.0f);
    }

    @Override
    public boolean acceptDrop(final DropTarget$DragObject dragObject) {
        // Only shortcuts are taken, and a shortcut whose container already is this folder's id is
        // refused, because it is already inside.
        return dragObject.dragInfo instanceof ShortcutInfo && dragObject.dragInfo.container != mInfo.id;
    }

    @Override
    public void onDrop(final DropTarget$DragObject dragObject) {
        final Launcher launcher = Launcher.getLauncher(getContext());
        // The dragged item's view on the workspace is looked up by its info and passed along with
        // it.
        launcher.addToFolder(this, (ShortcutInfo) dragObject.dragInfo, launcher.mWorkspace.getViewForTag(dragObject.dragInfo));
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (mBadgeInfo != null && mBadgeInfo.getNotificationCount() > 0 && getIcon() != null) {
            final Rect bounds = getIcon().getBounds();
            // The radius is one eighth of the icon width. With a 96 px icon the radius is 12, so
            // the dot's centre sits 12 px in from the icon's right edge and 12 px below the top
            // padding.
            final float radius = bounds.width() / 8.0f;
            // The icon is centred horizontally, so its left edge lies at half of the spare width.
            final float left = (getWidth() - bounds.width()) / 2.0f;
            // Scroll offsets are added so the dot stays on the icon when the view's content is
            // scrolled.
            canvas.drawCircle(getScrollX() + left + bounds.width() - radius, getScrollY() + getPaddingTop() + radius, radius, mBadgePaint);
        }
    }

    /**
     * A rounded tile with the folder's first icons: in a 2 x 2 grid, or where a layout rule puts
     * them.
     */
    static final class PreviewDrawable extends Drawable {
        private final FolderInfo mInfo;
        private final int mSize;
        private final PreviewLayoutRule mRule;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private PreviewItemDrawingParams mParams;

        PreviewDrawable(final FolderInfo info, final int size, final PreviewLayoutRule rule) {
            mInfo = info;
            mSize = size;
            mRule = rule;
            mBackgroundPaint.setColor(0x99FFFFFF);
        }

        @Override
        public void draw(final Canvas canvas) {
            final Rect b = getBounds();
            // Each corner radius is a fifth of its side; a 100 px tile gets 20 px corners.
            canvas.drawRoundRect(new RectF(b), b.width() / 5.0f, b.height() / 5.0f, mBackgroundPaint);
            // For the default grid, each cell is half the tile and the padding a sixth of a cell.
            // For a 120 px tile, cell = 60, pad = 10 and icon = 40, so item 3 (column 1, row 1) is
            // drawn at left = top = 60 + 10 = 70.
            final float cell = b.width() / 2.0f;
            final float pad = cell / 6.0f;
            if (mRule != null) {
                // The rule is set up again on every draw with the current width and the intrinsic
                // size, left to right.
                mRule.init(b.width(), mSize, false);
            }
            // Capped at the rule's maximum, or 4 without a rule, and at the folder's size; an
            // empty folder draws only the background.
            final int count = Math.min(mRule != null ? mRule.maxNumItems() : 4, mInfo.contents.size());
            for (int i = 0; i < count; i++) {
                final Bitmap icon = mInfo.contents.get(i).iconBitmap;
                if (icon == null) {
                    // An item with no bitmap leaves its slot empty, and the index still advances,
                    // so later items keep their places.
                    continue;
                }
                final float left, top, size;
                if (mRule != null) {
                    // One params object is reused from item to item.
                    mParams = mRule.computePreviewItemDrawingParams(i, count, mParams);
                    left = b.left + mParams.transX;
                    top = b.top + mParams.transY;
                    size = mRule.getIconSize() * mParams.scale;
                } else {
                    left = b.left + (i % 2) * cell + pad;
                    top = b.top + (i / 2) * cell + pad;
                    size = cell - 2 * pad;
                }
                canvas.drawBitmap(icon, null, new RectF(left, top, left + size, top + size), mPaint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(final int alpha) {
            mPaint.setAlpha(alpha);
            // The background's own 0x99 alpha is scaled along: 255 gives 153, and 128 gives 128 ×
            // 153 / 255 = 76.
            mBackgroundPaint.setAlpha(alpha * 0x99 / 0xFF);
        }

        @Override
        public void setColorFilter(final android.graphics.ColorFilter colorFilter) {
            // Only the icons are filtered; the background keeps its color.
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }

    /** The folder-preview setting "Square" lays the previews out by the 3 x 3 rule. */
    void applyPreviewLayoutRule(final Launcher launcher) {
        // The style comes from the default shared preferences, falling back to the app's default
        // style string.
        final String style = PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_folder_preview",
                launcher.getString(R.string.default_folder_preview_style));
        // Any other style keeps the default 2 x 2 preview that fromInfo set.
        if ("Square".equals(style)) {
            setIcon(new PreviewDrawable(mInfo, launcher.mDeviceProfile.iconSizePx, new NoteFolderIconLayoutRule(launcher)));
        }
    }

    /** Places the small icons of a folder preview. */
    public interface PreviewLayoutRule {
        boolean clipToBackground();

        PreviewItemDrawingParams computePreviewItemDrawingParams(int index, int totalNum, PreviewItemDrawingParams params);

        int getEnterIndex();

        int getExitIndex();

        float getIconSize();

        boolean hasEnterExitIndices();

        void init(int availableSpace, float intrinsicIconSize, boolean rightToLeft);

        int maxNumItems();

        float scaleForItem(int index, int totalNum);
    }
}
