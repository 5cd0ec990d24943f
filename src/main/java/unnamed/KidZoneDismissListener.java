package unnamed;

import android.content.DialogInterface;

/**
 * Dismiss listener of the kid-zone guide's "default home app" dialog. Closing the dialog changes
 * nothing: the guide shows step 1's state again when it resumes.
 */
public final class KidZoneDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
