package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "Allow" of the write-settings dialog: opens the system screen that grants this app the right to
 * change system settings. Only kind 2 (the rotation setting) exists.
 */
public final class WriteSettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public WriteSettingsClickListener(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
        this.activity.startActivity(intent);
    }
}
