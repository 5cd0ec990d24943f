package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import launcher.d3d.launcher.R;

/**
 * Picks a colour with alpha, red, green and blue sliders over a preview; OK hands the colour to
 * colorChangedListener.
 */
public final class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public ColorChangedListener colorChangedListener;
    private final SeekBar mAlpha;
    private final SeekBar mRed;
    private final SeekBar mGreen;
    private final SeekBar mBlue;
    private final View mPreview;
    private final TextView mHexValue;

    public ColorPickerDialog(Context context, int color) {
        super(context);
        this.setContentView(R.layout.dialog_color_picker);
        this.mPreview = this.findViewById(R.id.color_preview);
        this.mHexValue = this.findViewById(R.id.color_hex);
        this.mAlpha = this.findViewById(R.id.color_alpha);
        this.mRed = this.findViewById(R.id.color_red);
        this.mGreen = this.findViewById(R.id.color_green);
        this.mBlue = this.findViewById(R.id.color_blue);
        this.mAlpha.setProgress(Color.alpha(color));
        this.mRed.setProgress(Color.red(color));
        this.mGreen.setProgress(Color.green(color));
        this.mBlue.setProgress(Color.blue(color));
        this.mAlpha.setOnSeekBarChangeListener(this);
        this.mRed.setOnSeekBarChangeListener(this);
        this.mGreen.setOnSeekBarChangeListener(this);
        this.mBlue.setOnSeekBarChangeListener(this);
        this.findViewById(R.id.color_ok).setOnClickListener(this);
        this.updatePreview();
    }

    /**
     * Without the alpha slider the colour is opaque.
     */
    public void setAlphaSliderVisible(boolean visible) {
        this.mAlpha.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            this.mAlpha.setProgress(255);
        }
    }

    public void setHexValueEnabled(boolean enabled) {
        this.mHexValue.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    private int getColor() {
        return Color.argb(this.mAlpha.getProgress(), this.mRed.getProgress(), this.mGreen.getProgress(), this.mBlue.getProgress());
    }

    private void updatePreview() {
        int color = this.getColor();
        this.mPreview.setBackgroundColor(color);
        this.mHexValue.setText(String.format("#%08X", color));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View view) {
        if (this.colorChangedListener != null) {
            this.colorChangedListener.onColorChanged(this.getColor());
        }
        this.dismiss();
    }
}
