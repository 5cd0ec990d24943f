package launcher.d3d.launcher.slidingmenu.custom;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import unnamed.DeviceUtils2;

/**
 * Text size shared by the sidebar's cards, in sp; 0 while no card set one.
 */
public class SidebarOS14Weather {
    public static float maxSideBarTextSize;

    /**
     * Kind 1: a tap on the storage card opens the system's storage settings.
     */
    static final class StorageSettingsClickListener implements View.OnClickListener {
        final SidebarBatteryAndStorage owner;
        final int kind;

        StorageSettingsClickListener(SidebarBatteryAndStorage owner, int kind) {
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
}
