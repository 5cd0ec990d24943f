/*
 * Applies a hex color typed into a color picker panel when the keyboard's Done action fires. The
 * soft keyboard is hidden first. The text is then length-checked and parsed with
 * ColorPickerPreference.parseColor, and the result is pushed to the picker view. Text that is
 * rejected or fails to parse turns red and leaves the picker unchanged. Valid text gets the
 * panel's default text color back.
 */
package unnamed;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;

public final class HexColorEditorListener implements TextView.OnEditorActionListener {
    public final ColorPickerPanel panel;

    public HexColorEditorListener(ColorPickerPanel panel) {
        this.panel = panel;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Other actions return false so default handling continues.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        ((InputMethodManager) textView.getContext().getSystemService("input_method")).hideSoftInputFromWindow(textView.getWindowToken(), 0);
        ColorPickerPanel colorPanel = this.panel;
        String text = colorPanel.hexInput.getText().toString();
        // Only lengths 6 through 9 reach the parser; for example, a 4-character entry goes
        // straight to red without a parse attempt.
        if (text.length() > 5 && text.length() < 10) {
            try {
                colorPanel.pickerView.setColor(ColorPickerPreference.parseColor(text.toString()), true);
                colorPanel.hexInput.setTextColor(colorPanel.defaultTextColor);
            } catch (IllegalArgumentException unused) {
                // Red marks text that failed to parse as a color.
                colorPanel.hexInput.setTextColor(Color.RED);
            }
        } else {
            colorPanel.hexInput.setTextColor(Color.RED);
        }
        // Done is always reported as handled, whether or not the color was accepted.
        return true;
    }
}
