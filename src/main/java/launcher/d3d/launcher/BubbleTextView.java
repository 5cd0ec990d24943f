package launcher.d3d.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import launcher.d3d.launcher.badge.BadgeInfo;
import launcher.d3d.launcher.badge.RedPointDrawable;
import launcher.d3d.launcher.graphics.PreloadIconDrawable;

/**
 * An app icon with its label below, as shown on the workspace, in the dock and in folders. A
 * notification badge is drawn on the icon's corner.
 */
public class BubbleTextView extends TextView {
    private Drawable mIcon;
    private int mIconSize;
    private BadgeInfo mBadgeInfo;
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleTextView(final Context context) {
        this(context, null);
    }

    public BubbleTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        final DeviceProfile grid = LauncherAppState.getIDP(context).getDeviceProfile(context);
        mIconSize = grid.iconSizePx;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, grid.iconTextSizePx);
        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setFocusable(true);
        mBadgePaint.setColor(0xFFE53935);
    }

    public void applyFromShortcutInfo(final ShortcutInfo info, final boolean promiseStateChanged) {
        setTag(info);
        setIcon(newIcon(info, info.iconBitmap));
        setText(info.title);
        setContentDescription(info.title);
        if (promiseStateChanged || info.hasStatusFlag(3 | ShortcutInfo.FLAG_INSTALL_SESSION_ACTIVE)) {
            applyPromiseState(promiseStateChanged);
        }
    }

    public void applyFromApplicationInfo(final AppInfo info) {
        setTag(info);
        setIcon(newIcon(info, info.iconBitmap));
        setText(info.title);
        setContentDescription(info.title);
    }

    /** This launcher's own icon carries the red point while it is not the default home. */
    private Drawable newIcon(final ItemInfo info, final Bitmap bitmap) {
        final ComponentName cn = info.getTargetComponent();
        if (cn == null || !getContext().getPackageName().equals(cn.getPackageName())) {
            return new FastBitmapDrawable(bitmap);
        }
        final RedPointDrawable icon = new RedPointDrawable(getContext(), new FastBitmapDrawable(bitmap));
        icon.setShowRedPoint();
        return icon;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public void setIcon(final Drawable icon) {
        mIcon = icon;
        mIcon.setBounds(0, 0, mIconSize, mIconSize);
        setCompoundDrawables(null, mIcon, null, null);
    }

    /**
     * An app that is still being installed shows its icon greyed with the install progress; once
     * done, the plain icon.
     */
    public void applyPromiseState(final boolean promiseStateChanged) {
        if (!(getTag() instanceof ShortcutInfo)) {
            return;
        }
        final ShortcutInfo info = (ShortcutInfo) getTag();
        final boolean isPromise = info.hasStatusFlag(3 | ShortcutInfo.FLAG_INSTALL_SESSION_ACTIVE);
        final int progress = isPromise
                ? (info.hasStatusFlag(ShortcutInfo.FLAG_INSTALL_SESSION_ACTIVE) ? info.getInstallProgress() : 0) : 100;
        if (progress < 100) {
            final PreloadIconDrawable preload = mIcon instanceof PreloadIconDrawable
                    ? (PreloadIconDrawable) mIcon : new PreloadIconDrawable(info.iconBitmap);
            preload.setLevel(progress);
            setIcon(preload);
        } else if (mIcon instanceof PreloadIconDrawable || promiseStateChanged) {
            setIcon(new FastBitmapDrawable(info.iconBitmap));
        }
    }

    /** Takes the item's badge from the launcher's popup data and redraws. */
    public void applyBadgeState(final ItemInfo itemInfo, final boolean animate) {
        mBadgeInfo = Launcher.getLauncher(getContext()).getPopupDataProvider().getBadgeInfoForItem(itemInfo);
        invalidate();
    }

    public BadgeInfo getBadgeInfo() {
        return mBadgeInfo;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (mBadgeInfo != null && mBadgeInfo.getNotificationCount() > 0 && mIcon != null) {
            final Rect bounds = mIcon.getBounds();
            final float left = (getWidth() - mIconSize) / 2.0f;
            final float radius = mIconSize / 8.0f;
            canvas.drawCircle(getScrollX() + left + bounds.width() - radius, getScrollY() + getPaddingTop() + radius, radius, mBadgePaint);
        }
    }

    /** The label's colour while it is hidden by setTextVisibility(false); null while shown. */
    private ColorStateList mHiddenTextColor;

    /**
     * Draws the icon at scale times the profile's icon size.
     */
    public void updateIconScale(final float scale) {
        mIconSize = (int) (LauncherAppState.getIDP(getContext()).getDeviceProfile(getContext()).iconSizePx * scale);
        if (mIcon != null) {
            setIcon(mIcon);
        }
    }

    /** Turns the label's shadow on or off. */
    public void setShadow(final boolean shadow) {
        if (shadow) {
            setShadowLayer(4f, 0f, 2f, 0x88000000);
        } else {
            setShadowLayer(0f, 0f, 0f, 0);
        }
    }

    /**
     * Shows or hides the label; a hidden label keeps its place, and its colour comes back with it.
     */
    public void setTextVisibility(final boolean visible) {
        if (visible && mHiddenTextColor != null) {
            setTextColor(mHiddenTextColor);
            mHiddenTextColor = null;
        } else if (!visible && mHiddenTextColor == null) {
            mHiddenTextColor = getTextColors();
            setTextColor(Color.TRANSPARENT);
        }
    }

    public void setIcon(final android.graphics.Bitmap icon) {
        setIcon(new FastBitmapDrawable(icon));
    }
}
