/*
 * Shows a transparent 3D clock widget. init sets the container's start and end colours to
 * DEFAULT_COLOR, inflates the clock layout, keeps a reference to its clock container in
 * clockContainer and attaches a click listener to it. onMeasure keeps the superclass measurement
 * unchanged.
 */
package launcher.d3d.launcher.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import launcher.d3d.launcher.CellLayout;
import launcher.d3d.launcher.R;

import unnamed.ActionClickListener;

public final class Clock3dWidgetView extends OSBasicWidget {
   public static final int DEFAULT_COLOR;
   public View clockContainer;
   
   public Clock3dWidgetView(Context context, AttributeSet attributeSet) {
      // The attribute set is not forwarded; the superclass always receives null.
      super(context, (AttributeSet)null);
   }

   @Override
   public final String getTitle() {
      return "";
   }

   @Override
   public final void init() {
      super.init();
      OSWidgetContainer widgetContainer = super.mWidgetContainer;
      widgetContainer.getClass();
      // DEFAULT_COLOR is Color.TRANSPARENT, so both gradient ends are transparent.
      widgetContainer.setStartColor(DEFAULT_COLOR);
      widgetContainer = super.mWidgetContainer;
      widgetContainer.getClass();
      widgetContainer.setEndColor(DEFAULT_COLOR);
      LayoutInflater.from(this.getContext()).inflate(R.layout.clock_3d_widget_layout, this, true);
      View container = this.findViewById(R.id.clock_container);
      // getClass() makes a layout without clock_container fail here with a NullPointerException,
      // before the field is assigned.
      container.getClass();
      this.clockContainer = container;
      container.setOnClickListener(new ActionClickListener(this, 3));
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      if (!(this.getLayoutParams() instanceof CellLayout.LayoutParams) && this.getParent() != null) {
         ViewParent parent = this.getParent();
         parent.getClass();
         ((View)parent).getLayoutParams();
      }
   }

   static {
      DEFAULT_COLOR = Color.TRANSPARENT;
   }
}
