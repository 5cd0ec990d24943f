package unnamed;

import android.app.Dialog;

/**
 * Holds the dialog shown while a download runs.
 */
public final class DialogHost {
    public Dialog dialog;
}
