/*
 * Connects two pickers to the live preview. As a color callback, it writes the chosen color into
 * the activity's color array and its swatch. As a border type click handler, it stores the new
 * type and reapplies width and type. Which role works depends on what the wrapped listener is.
 */
package launcher.d3d.launcher.liveEffect.rgbLight;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import unnamed.ColorChangedListener;

final class ColorBorderChangeListener implements ColorChangedListener, BorderTypeAdapter.OnItemClickListener {

	// The color item's click listener for color changes, the activity for border type clicks
	final View.OnClickListener listener;

	public ColorBorderChangeListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onColorChanged(int color) {
		// This cast only holds when the object was built around a ColorItemClickListener, as
		// ColorItemClickListener.onClick does; otherwise it throws ClassCastException.
		ColorItemClickListener colorItem = (ColorItemClickListener) listener;
		colorItem.imageView.setImageDrawable(new ColorDrawable(color));
		RGBLightSettingActivity.getColors(colorItem.activity)[colorItem.index] = color;
		// The last entry has no swatch of its own and must equal the first, so editing swatch 0 is
		// the only way it changes.
		if (colorItem.index == 0) {
			// set the end colors the same
			RGBLightSettingActivity.getColors(colorItem.activity)[RGBLightSettingActivity.getColors(colorItem.activity).length - 1] = color;
		}
		RGBLightSettingActivity.getLiveEffectSurfaceView(colorItem.activity).getRGBLight().setRGBLightColors(RGBLightSettingActivity.getColors(colorItem.activity));
	}

	@Override
	public void onItemClick(int i, BorderType borderType) {
		// This cast only holds when the object was built around the activity, as onCreate does for
		// the border type adapter.
		RGBLightSettingActivity activity = (RGBLightSettingActivity) listener;
		RGBLightSettingActivity.setBorderType(activity, borderType.getId());
		RGBLightSettingActivity.getLiveEffectSurfaceView(activity).getRGBLight().setBorderWidthAndType(
				RGBLightSettingActivity.getBorderWidth(activity), RGBLightSettingActivity.getBorderType(activity));
	}
}
