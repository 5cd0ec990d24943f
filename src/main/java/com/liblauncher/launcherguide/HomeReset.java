package com.liblauncher.launcherguide;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Asks the system to let the user choose this app as the home app.
 */
public final class HomeReset {
    /**
     * From Android 10 the home role is requested; before that the spare home entry
     * launcher.d3d.launcher.setting.HomeReset is enabled and home is started, so the system
     * shows its home chooser. The spare entry is disabled again once this app is the default.
     */
    public static void setDefaultLauncher(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = context.getSystemService(RoleManager.class);
            intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME);
        } else {
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, launcher.d3d.launcher.setting.HomeReset.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
        }
        if (context instanceof Activity) {
            // The role request answers its caller, so it is started for a result.
            ((Activity) context).startActivityForResult(intent, 0);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
