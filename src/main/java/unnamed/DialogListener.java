package unnamed;

import androidx.appcompat.app.AlertDialog;

/**
 * Gets the pattern dialog's result: the right pattern closes the dialog and goes on, a wrong one
 * is told. connection is the DialogCallback to answer.
 */
public final class DialogListener {
    public final int kind;
    public final Object connection;
    public final AlertDialog dialog;

    public DialogListener(int kind, Object connection, AlertDialog dialog) {
        this.kind = kind;
        this.connection = connection;
        this.dialog = dialog;
    }

    public void onPatternChecked(boolean correct) {
        DialogCallback callback = (DialogCallback) this.connection;
        if (correct) {
            dialog.dismiss();
            callback.onPatternConfirmed();
        } else {
            callback.showWrongPasswordToast();
        }
    }
    public Object owner;
}
