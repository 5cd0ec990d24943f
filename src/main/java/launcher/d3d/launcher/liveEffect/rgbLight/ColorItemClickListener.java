/*
 * Opens a color picker for one swatch of the grid, starting from the current color at this index.
 * The picker reports back through a ColorBorderChangeListener that reads activity, index and
 * imageView from this object.
 */
package launcher.d3d.launcher.liveEffect.rgbLight;

import android.view.View;
import android.widget.ImageView;

import unnamed.ColorPickerDialog;

final class ColorItemClickListener implements View.OnClickListener {

	final RGBLightSettingActivity activity;
	final int index;
	final ImageView imageView;

	public ColorItemClickListener(RGBLightSettingActivity activity, int index, ImageView imageView) {
		this.activity = activity;
		this.index = index;
		this.imageView = imageView;
	}

	@Override
	public final void onClick(View v) {
		ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this.activity, RGBLightSettingActivity.getColors(this.activity)[this.index]);
		// A new bridge is made on each click; its onColorChanged casts back to this class to find
		// the slot and swatch to update.
		colorPickerDialog.colorChangedListener = new ColorBorderChangeListener(this);
		colorPickerDialog.setAlphaSliderVisible(true);
		colorPickerDialog.setHexValueEnabled(false);
		colorPickerDialog.show();
	}
}
