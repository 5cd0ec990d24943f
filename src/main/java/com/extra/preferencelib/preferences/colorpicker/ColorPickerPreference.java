/*
 * The picker dialog is built in code each time it is shown, with no layout resource. Its working
 * colour lives in a four-slot argb array that the slider listener, the hex field watcher and the
 * OK handler all share. The sliders and the hex field keep each other in step, and only OK stores
 * the colour through onColorChanged; Cancel drops the working colour.
 */
package com.extra.preferencelib.preferences.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.preference.Preference;

import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerSwatch;

/**
 * A colour preference. The picker dialog sets the colour with one slider per channel (the alpha
 * one only when alphaSliderEnabled), an optional hex field and an optional preview spot; OK hands
 * the colour to onColorChanged, which keeps it and tells the change listener.
 */
public class ColorPickerPreference extends Preference {
    public boolean alphaSliderEnabled;
    public boolean hexValueEnabled;
    public boolean mShowPreview;
    /**
     * Starts as opaque black; within this class only onColorChanged replaces it.
     */
    private int mValue = Color.BLACK;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    /**
     * Keeps the colour, saves it as an int, then calls the change listener. The listener's answer
     * is not checked, so the colour is kept and saved either way.
     */
    public void onColorChanged(int color) {
        mValue = color;
        persistInt(color);
        callChangeListener(color);
    }

    public void showPickerDialog() {
        final Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16dp in pixels; the preview spot is three times this, 48dp square.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, 0);
        final ColorPickerSwatch preview = new ColorPickerSwatch(context);
        if (mShowPreview) {
            layout.addView(preview, new LinearLayout.LayoutParams(pad * 3, pad * 3));
        }
        final EditText hex = new EditText(context);
        // Working colour split into alpha, red, green and blue. Each slot index equals the index
        // of its slider in bars.
        final int[] argb = {Color.alpha(mValue), Color.red(mValue), Color.green(mValue), Color.blue(mValue)};
        // Without the alpha slider the colour is forced opaque, so a stored 0x80FF0000 is edited
        // as 0xFFFF0000.
        if (!alphaSliderEnabled) {
            argb[0] = 255;
        }
        final SeekBar[] bars = new SeekBar[4];
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The moved slider is found by identity, and its slot index is its channel.
                for (int c = 0; c < 4; c++) {
                    if (bars[c] == seekBar) {
                        argb[c] = progress;
                    }
                }
                int color = Color.argb(argb[0], argb[1], argb[2], argb[3]);
                preview.setColor(color);
                // Only user drags rewrite the hex text. Progress set by the hex watcher arrives
                // with fromUser false, so text being typed is not overwritten.
                if (fromUser) {
                    // Eight uppercase hex digits with alpha first, so opaque red prints as
                    // #FFFF0000.
                    hex.setText(String.format("#%08X", color));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        // Slot 0 (alpha) gets no slider unless alphaSliderEnabled, which leaves bars[0] null; the
        // hex watcher's loop skips null slots.
        for (int c = alphaSliderEnabled ? 0 : 1; c < 4; c++) {
            bars[c] = new SeekBar(context);
            bars[c].setMax(255);
            // Progress is set before the listener is attached, so this initial value does not fire
            // a callback.
            bars[c].setProgress(argb[c]);
            bars[c].setOnSeekBarChangeListener(listener);
            layout.addView(bars[c], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        preview.setColor(Color.argb(argb[0], argb[1], argb[2], argb[3]));
        if (hexValueEnabled) {
            hex.setSingleLine();
            hex.setText(String.format("#%08X", Color.argb(argb[0], argb[1], argb[2], argb[3])));
            hex.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only text edited while the field has focus is parsed, so text set from
                    // slider drags does not feed back into the sliders.
                    if (!hex.hasFocus()) {
                        return;
                    }
                    try {
                        // parseColor accepts #RRGGBB, #AARRGGBB and some colour names. Unfinished
                        // text throws and is ignored until it parses.
                        int color = Color.parseColor(s.toString());
                        // Typed alpha is replaced by opaque when there is no alpha slider, the
                        // same rule as the initial value.
                        argb[0] = alphaSliderEnabled ? Color.alpha(color) : 255;
                        argb[1] = Color.red(color);
                        argb[2] = Color.green(color);
                        argb[3] = Color.blue(color);
                        for (int c = 0; c < 4; c++) {
                            if (bars[c] != null) {
                                // These calls reach the shared slider listener with fromUser
                                // false: the preview updates and the typed text stays.
                                bars[c].setProgress(argb[c]);
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        // not a colour yet
                    }
                }
            });
            layout.addView(hex);
        }
        new AlertDialog.Builder(context)
                .setTitle(getTitle())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Builds the final colour from the working slots. Cancel has a null
                        // listener and only dismisses the dialog, leaving mValue as it was.
                        onColorChanged(Color.argb(argb[0], argb[1], argb[2], argb[3]));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
