/*
 * Describes a fixed one-cell launcher widget for the custom widget interface: every getter returns
 * a hard-coded value, except the label, which is read through the stored context's resources.
 */
package launcher.d3d.launcher.widget.custom;

import android.content.Context;

import launcher.d3d.launcher.widget.CustomAppWidget;

public class BoostWidget implements CustomAppWidget {
 /**
  * Kept only so getLabel can look up its label string each time it is asked.
  */
 private Context mContext;
  public BoostWidget (Context context) {
    mContext = context;
  }

  @Override
  public final int getWidgetLayout() {
    return 2131558924;
  }

  @Override
  public final int getIcon() {
      return 2131689477;
  }

  @Override
  public final String getLabel() {
    return mContext.getResources().getString(2131886224);
  }
  
  @Override
  public final int getPreviewImage() {
      return 2131232633;
  }
  
  @Override
  public final int getMinSpanX() {
   return 1;
  }
  
  @Override
  public final int getMinSpanY() {
   return 1;
  }
  
  /**
   * The default span matches the minimum span, so placement starts at the smallest allowed size.
   */
  @Override
  public final int getSpanX() {
   return 1;
  }
  
  @Override
  public final int getSpanY() {
   return 1;
  }
  
  @Override
  public final int getResizeMode() {
   return 0;
  }
}
