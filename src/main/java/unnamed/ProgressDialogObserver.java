/*
 * Watches a lifecycle and, on ON_DESTROY, dismisses the owning ConfigStore's progress dialog so it
 * does not outlive its owner.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ProgressDialogObserver implements LifecycleEventObserver {
    public final ConfigStore owner;

    public ProgressDialogObserver(final ConfigStore owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        Dialog progressDialog;
        if (event  == Lifecycle.Event.ON_DESTROY) {
            progressDialog = (ProgressDialog) owner.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
                // Clearing the reference makes any later destroy event skip the dialog, and it
                // releases the dialog.
                owner.progressDialog = null;
            }
        }
    }
}
