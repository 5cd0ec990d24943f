/*
 * Shows the rate dialog from settings. Tapping Rate records key_already_rate in the default shared
 * preferences and then opens this app's store page. Tapping Later only closes the dialog.
 */
package launcher.d3d.launcher.setting.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import launcher.d3d.launcher.R;

public class AboutPreFragment {
    /**
     * The rate dialog. Rate opens the app's store page and records key_already_rate, so the
     * settings screen stops asking.
     */
    public static void showNoticesPrefDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.rate_dialog_title)
                .setMessage(R.string.rate_dialog_message)
                .setPositiveButton(R.string.rate_dialog_rate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is written before the store is opened. A device with no store
                        // app therefore still counts as rated.
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("key_already_rate", true).apply();
                        // The store page is built from this app's own package name, so the same
                        // code works for any build of the app.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                        // NEW_TASK is needed because the context passed in need not be an
                        // activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Without this catch, a device with no handler for market: URIs would
                        // crash on the tap.
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // no store app
                        }
                    }
                })
                .setNegativeButton(R.string.rate_dialog_later, null)
                .show();
    }
}
