package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.liblauncher.launcherguide.HomeReset;

/**
 * Positive button of the kid-zone guide's "default home app" dialog (step 1): asks the system to
 * let the user choose this app as the home app. The guide rechecks it in onResume.
 */
public final class KidZoneDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public KidZoneDialogClickListener(Activity activity, Context context, MaterialAlertDialogBuilder builder) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        HomeReset.setDefaultLauncher(this.activity);
    }
}
