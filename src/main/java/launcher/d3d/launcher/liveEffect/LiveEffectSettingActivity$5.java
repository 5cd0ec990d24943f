package launcher.d3d.launcher.liveEffect;

import android.view.View;
import android.widget.ImageView;

import unnamed.ColorPickerDialog;

/**
 * Opens a color picker for one swatch. It keeps the array and index so the result can be written
 * back in place.
 */
final class LiveEffectSettingActivity$5 implements View.OnClickListener
{
    final LiveEffectSettingActivity activity;
    final int[] colors;
    final int index;
    final ImageView imageView;
    
    public LiveEffectSettingActivity$5(final LiveEffectSettingActivity activity, final int[] colors, final int index, final ImageView imageView) {
        this.activity = activity;
        this.colors = colors;
        this.index = index;
        this.imageView = imageView;
    }
    
    @Override
    public final void onClick(final View view) {
        final int color = this.colors[this.index];
        // The dialog opens at the swatch's current color. Alpha and hex entry are turned off, so
        // only opaque picks are offered.
        final ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this.activity, color);
        colorPickerDialog.colorChangedListener = new LiveEffectSettingActivity$5$1(0, this);
        colorPickerDialog.setAlphaSliderVisible(false);
        colorPickerDialog.setHexValueEnabled(false);
        colorPickerDialog.show();
    }
}
