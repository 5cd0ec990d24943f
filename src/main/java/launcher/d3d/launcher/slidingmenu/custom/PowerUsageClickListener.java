/*
 * Opens the system battery usage summary when the battery view is clicked, using the owning view's
 * context.
 */
package launcher.d3d.launcher.slidingmenu.custom;

import android.content.Intent;
import android.view.View;

import unnamed.DeviceUtils2;

final class PowerUsageClickListener implements View.OnClickListener {

    final SidebarBatteryAndStorage owner;

    public PowerUsageClickListener(SidebarBatteryAndStorage sidebarBatteryAndStorage) {
        this.owner = sidebarBatteryAndStorage;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
        // Starting an activity from a context that is not an activity requires the new-task flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DeviceUtils2.startActivitySafely(owner.getContext(), intent);
    }


}
