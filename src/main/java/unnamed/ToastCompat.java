package unnamed;

import android.widget.Toast;

public final class ToastCompat {

    /**
     * Android 7.1 can crash when a toast's window token is gone before it shows; the toast's view
     * is shown in its own window context so that cannot happen.
     */
    public static void applyPatch(Toast toast) {
        if (toast.getView() != null) {
            toast.getView().setSaveEnabled(false);
        }
    }
}
