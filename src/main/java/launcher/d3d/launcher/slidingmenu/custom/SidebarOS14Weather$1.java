package launcher.d3d.launcher.slidingmenu.custom;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import unnamed.DeviceUtils2;

/**
 * Kind 1: a tap on the storage card opens the system's storage settings.
 */
final class SidebarOS14Weather$1 implements View.OnClickListener {
    final SidebarBatteryAndStorage owner;
    final int kind;

    SidebarOS14Weather$1(SidebarBatteryAndStorage owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DeviceUtils2.startActivitySafely(owner.getContext(), intent);
    }
}
