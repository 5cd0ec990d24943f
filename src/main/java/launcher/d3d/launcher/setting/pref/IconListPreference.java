/*
 * A list preference that shows its own single-choice AlertDialog instead of the library's dialog
 * fragment. Picking a row offers the value to the change listener, stores it if the listener
 * accepts, then closes the dialog. Cancel closes it without a change.
 */
package launcher.d3d.launcher.setting.pref;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

/**
 * A list preference that shows its own single-choice dialog (the fragments call showDialog
 * instead of the library's dialog fragment).
 */
public class IconListPreference extends ListPreference {
    public IconListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showDialog(Bundle state) {
        // Captured as final so the click listener can map a row index back to its stored value.
        final CharSequence[] values = getEntryValues();
        new AlertDialog.Builder(getContext())
                .setTitle(getDialogTitle())
                .setSingleChoiceItems(getEntries(), findIndexOfValue(getValue()), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = values[which].toString();
                        // A listener that returns false vetoes the change, so the old value stays.
                        if (callChangeListener(value)) {
                            setValue(value);
                        }
                        // The dialog closes after any pick, whether or not the value was accepted.
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
