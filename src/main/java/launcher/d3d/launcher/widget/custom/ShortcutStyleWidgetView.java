/*
 * Makes a host view look and size itself like an app icon. initView runs from the constructor and
 * inflates the app icon layout into this view. It fills the first child from a placeholder
 * ShortcutInfo whose title comes from getTitle, and gives that child a touch listener that cancels
 * long presses. onMeasure stretches the title view over the whole widget, pads its top so the icon
 * sits where a one-cell icon would, and places an optional mDrawableView from subclasses as a
 * square over the icon. updateAppWidgetSize resizes that overlay to the icon width.
 */
package launcher.d3d.launcher.widget.custom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import launcher.d3d.launcher.BubbleTextView;
import launcher.d3d.launcher.DeviceProfile;
import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.LauncherCustomWidgetHostView;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.ShortcutInfo;
import launcher.d3d.launcher.theme.LauncherThemeUtil;

public abstract class ShortcutStyleWidgetView extends LauncherCustomWidgetHostView {

    protected BubbleTextView mWidgetTitleView;
    public final Launcher mLauncher;
    protected View mDrawableView;

    public ShortcutStyleWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be a Launcher, or this cast throws ClassCastException.
        mLauncher = (Launcher) context;
        // Runs before any subclass field initializers, so getTitle and any overrides reached from
        // here must not depend on subclass fields.
        initView();
    }

    public String getTitle() {
        return null;
    }

    public abstract void updateThemeChange();

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.app_icon, this);

        mWidgetTitleView = (BubbleTextView) getChildAt(0);
        ShortcutInfo shortcutInfo = new ShortcutInfo();
        shortcutInfo.title = getTitle();
        // A 1 by 1 bitmap fills the icon slot so applyFromShortcutInfo gets a non-null bitmap.
        shortcutInfo.iconBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
        shortcutInfo.intent = new Intent(Intent.ACTION_MAIN);
        shortcutInfo.intent.addCategory(Intent.CATEGORY_LAUNCHER);
        shortcutInfo.intent.setComponent(new ComponentName(mLauncher, Launcher.class.getName()));
        mWidgetTitleView.applyFromShortcutInfo(shortcutInfo, true);
        mWidgetTitleView.setOnTouchListener(new ShortcutTouchListener(this));
    }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(measuredWidth, measuredHeight);
            DeviceProfile profile = mLauncher.mDeviceProfile;
            // Caps the icon area at one cell's height; a widget shorter than a cell gets no top
            // padding.
            int measuredCellHeight = Math.min(getMeasuredHeight(), profile.cellHeightPx);

            ViewGroup.LayoutParams layoutParams = mWidgetTitleView.getLayoutParams();
            layoutParams.width = measuredWidth;
            layoutParams.height = measuredHeight;
            // Centres a cell-high block vertically. For example, a 300 px tall widget with 200 px
            // cells gets 50 px of top padding.
            int toppadding = (int) Math.max(0, (measuredHeight - measuredCellHeight) / 2f);
            int leftrightpadding = (int) (profile.edgeMarginPx / 2f);

            String brand = Build.BRAND;

            mWidgetTitleView.setPadding(leftrightpadding, toppadding, leftrightpadding, 0);
            mWidgetTitleView.measure(MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(layoutParams.height,
                            MeasureSpec.EXACTLY));

            if (mDrawableView != null) {
                FrameLayout.LayoutParams drawableViewLayoutParams = (FrameLayout.LayoutParams) mDrawableView.getLayoutParams();
                drawableViewLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                drawableViewLayoutParams.topMargin = toppadding;
                // Index 1 is the top compound drawable, and its bounds width sets the overlay's
                // square size.
                int iconWidth = mWidgetTitleView.getCompoundDrawables()[1].getBounds().width();
                if (LauncherThemeUtil.maskOutRect != null && !LauncherThemeUtil.maskOutRect.isEmpty()) {
                    // With a theme mask active, the overlay moves down by a scaled share of the
                    // icon width, rounded up; for example, 120 px times 0.05 adds 6.
                    drawableViewLayoutParams.topMargin = toppadding + (int) Math.ceil(iconWidth * LauncherThemeUtil.sCenterOffsetScaleY);
                }
                mDrawableView.measure(MeasureSpec.makeMeasureSpec(iconWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(iconWidth, MeasureSpec.EXACTLY));
            }
        }

    public void updateAppWidgetSize(Object newOptions, int minWidth, int minHeight, int minResizeWidth, int minResizeHeight) {
        if (mDrawableView != null) {
            int iconWidth = mWidgetTitleView.getCompoundDrawables()[1].getBounds().width();
            ViewGroup.LayoutParams drawableViewLayoutParams = mDrawableView.getLayoutParams();
            // Square layout params, applied through setLayoutParams so the next layout pass picks
            // them up.
            drawableViewLayoutParams.width = iconWidth;
            drawableViewLayoutParams.height = iconWidth;
            mDrawableView.setLayoutParams(drawableViewLayoutParams);
        }
    }
}
