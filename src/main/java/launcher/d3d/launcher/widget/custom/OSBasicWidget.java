/*
 * Serves as the base for the launcher's custom widgets. It builds a title label styled like a
 * desktop shortcut and an OSWidgetContainer that subclasses fill. init runs from the constructor,
 * so overriding init must call super.init() first to get mWidgetTitleView and mWidgetContainer.
 * onMeasure takes the spec sizes and reads cell spans from CellLayout params on this view or its
 * parent. It then gives the title one vertical span at the bottom and sizes the container from the
 * remaining height and the icon size. The title text colour is set on init and again on attach.
 */
package launcher.d3d.launcher.widget.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import launcher.d3d.launcher.BubbleTextView;
import launcher.d3d.launcher.CellLayout;
import launcher.d3d.launcher.ItemInfo;
import launcher.d3d.launcher.LauncherCustomWidgetHostView;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.ShortcutInfo;
import launcher.d3d.launcher.Utilities;

import pl.droidsonroids.gif.i;

public class OSBasicWidget extends LauncherCustomWidgetHostView {

  protected BubbleTextView mWidgetTitleView;
  protected OSWidgetContainer mWidgetContainer;

  /**
   * Holds whatever setAppWidget last stored.
   */
  public int widgetId;

  /**
   * When true the container is shrunk and shifted to line up with the title's icon; when false it
   * takes the full height.
   */
  public boolean alignText = true;

  public String getTitle() {
    return "Basic Widget";
  }

  public OSBasicWidget(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public OSBasicWidget(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // This runs before subclass field initializers, so init overrides must not rely on them.
    init();
  }

  public void init() {
    final LayoutInflater inflater = LayoutInflater.from(getContext());
    inflater.inflate(R.layout.os_widget_layout, this);
    // Child 0 must be the BubbleTextView from os_widget_layout; any other view fails the cast.
    BubbleTextView titleView = (BubbleTextView)getChildAt(0);
    // getClass() acts as a null check and throws NullPointerException if there is no child.
    titleView.getClass();
    mWidgetTitleView = titleView;
    mWidgetTitleView.setVisibility(View.VISIBLE);
    mWidgetContainer = (OSWidgetContainer) findViewById(R.id.widget_container);

    // The ShortcutInfo exists only to style the label like a desktop shortcut: a title, a blank
    // bitmap, a main/launcher intent and the desktop container.
    ShortcutInfo info = new ShortcutInfo();
    info.title = getTitle();
    // A 1x1 bitmap is used while the icon texture size is still zero or negative.
    if(Utilities.sIconTextureWidth > 0){
      Bitmap b = Bitmap.createBitmap(Utilities.sIconTextureWidth, Utilities.sIconTextureHeight, Bitmap.Config.ARGB_4444);
      b.getClass();
      info.iconBitmap = b;
    }else {
      Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
      b.getClass();
      info.iconBitmap = b;
    }
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    info.intent = intent;
    info.container = ItemInfo.CONTAINER_DESKTOP;
    mWidgetTitleView.setTag(info);
    mWidgetTitleView.applyFromShortcutInfo(info, false);
    getContext().getClass();
    if(mWidgetTitleView!=null){
      // -1 is opaque white as an ARGB int.
      mWidgetTitleView.setTextColor(i.getIntCustomDefault(getContext(), -1, "ui_desktop_text_color_dark"));
    }
  }

  public void setAppWidget(int appWidgetId) {
    widgetId = appWidgetId;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Only WeatherWrapView instances get the wallpaper text colour callback here; the base
    // implementation below does nothing.
    if (this instanceof WeatherWrapView) {
      onWallpaperTextColorChanged(i.getIntCustomDefault(getContext(), -1, "ui_desktop_text_color_dark"));
    }
    getContext().getClass();
    if(mWidgetTitleView!=null){
      mWidgetTitleView.setTextColor(i.getIntCustomDefault(getContext(), -1, "ui_desktop_text_color_dark"));
    }
  }

  public void onWallpaperTextColorChanged(int color) {

  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Children are measured by super first; the view's own size is then forced to the spec sizes.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int targetHeightPixels, targetWidthPixels;

    targetWidthPixels = widthMeasureSpec;
    targetHeightPixels = heightMeasureSpec;

    // The size field is used whatever the mode, so AT_MOST and UNSPECIFIED specs are treated like
    // EXACTLY.
    targetWidthPixels = View.MeasureSpec.getSize(targetWidthPixels);
    targetHeightPixels = View.MeasureSpec.getSize(targetHeightPixels);

    setMeasuredDimension(targetWidthPixels, targetHeightPixels);

    // This reads the view's own height, just set to targetHeightPixels. With any span of 1 or
    // more, the title's top padding below comes out as 0.
    int titleViewHeight = getMeasuredHeight();
    if (mWidgetTitleView != null) {
      ViewGroup.LayoutParams params = mWidgetTitleView.getLayoutParams();
      FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) params;
      View parent = (View) getParent();
      CellLayout.LayoutParams cellLp = null;
      // Spans used when the widget is not placed in a CellLayout
      int vSpan = 4;
      int hSpan = 2;

      ViewGroup.LayoutParams altLp = getLayoutParams();
      if(altLp instanceof CellLayout.LayoutParams){
        cellLp = (CellLayout.LayoutParams) altLp;
        vSpan = cellLp.cellVSpan;
        hSpan = cellLp.cellHSpan;
      }

      // The parent's CellLayout params override this view's own when both exist.
      if (parent != null) {
        ViewGroup.LayoutParams viewLp = parent.getLayoutParams();
        if (viewLp instanceof CellLayout.LayoutParams) {
          cellLp = (CellLayout.LayoutParams) viewLp;
          vSpan = cellLp.cellVSpan;
          hSpan = cellLp.cellHSpan;
        }
      }

      lp.width = targetWidthPixels;
      // The title gets one vertical span, e.g. 400 px with vSpan 4 gives 100 px.
      lp.height = targetHeightPixels / vSpan;

      lp.gravity = Gravity.CENTER | Gravity.TOP;
      int padding = Math.max(0, (lp.height - titleViewHeight) / 2);
      int drawablePadding = getContext().getResources().getDimensionPixelOffset(R.dimen.dynamic_grid_edge_margin)/2;
      // The title is pushed to the bottom edge, e.g. 400 - 100 = 300 minus the top padding.
      lp.topMargin = Math.max(0, targetHeightPixels-lp.height)-getPaddingTop();
      mWidgetTitleView.setPadding(drawablePadding, padding, drawablePadding, 0);
      mWidgetTitleView.measure(View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY));

      if(mWidgetContainer != null){
        ViewGroup.LayoutParams matchLp = mWidgetContainer.getLayoutParams();
        FrameLayout.LayoutParams containerLp = (FrameLayout.LayoutParams) matchLp;
        Drawable iconDrawable = mWidgetTitleView.getIcon();
        // The title must have an icon; getClass() throws if getIcon() returned null.
        iconDrawable.getClass();
        int iconWidth = iconDrawable.getBounds().width();
        if(alignText){
          // For example, height 400, title 100 and icon 60 give 400 - (100 - 60) = 360.
          containerLp.height = targetHeightPixels - (mWidgetTitleView.getLayoutParams().height - iconWidth);
          // For example, width 300, hSpan 2 and icon 60 give 300 - (150 - 60)*0.9 = 219.
          containerLp.width = (int) (targetWidthPixels - (mWidgetTitleView.getLayoutParams().width / hSpan - iconWidth)*0.9f);
          containerLp.gravity = Gravity.CENTER | Gravity.TOP;
          containerLp.topMargin = padding-getPaddingTop();
        }else{
          containerLp.height = targetHeightPixels;
          containerLp.width = targetWidthPixels - (mWidgetTitleView.getLayoutParams().width / hSpan - iconWidth);
        }
        mWidgetContainer.measure(View.MeasureSpec.makeMeasureSpec(containerLp.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(containerLp.height, View.MeasureSpec.EXACTLY));
      }
    }
  }

  public static final class Companion {
  }
}
