/*
 * Builds the sidebar battery and storage card. The constructor inflates one of three layouts
 * chosen by launcher flavour flags; for the pie flavour it adds only a memory and storage card and
 * stops. In the other flavours it finds the battery and storage children and gives them rounded
 * backgrounds and click handlers. updateData refreshes whichever of the three children exist.
 */
package launcher.d3d.launcher.slidingmenu.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.liblauncher.view.SmoothCornerDrawable;
import com.widgetbox.lib.battery.SimpleCircleBatteryWidgetView;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;
import launcher.d3d.launcher.slidingmenu.views.MemoryStorageCardView;

public final class SidebarBatteryAndStorage extends ConstraintLayout {
    private BatteryManageView batteryManageView;
    private StorageManageView storageManageView;
    private MemoryStorageCardView memoryStorageCardView;

    public SidebarBatteryAndStorage(Context context) {
        super(context);
        // The flavour checks run in order: droid, then note, then pie, and otherwise the default
        // layout.
        boolean isDroid = Utilities.IS_3D_DROID_LAUNCHER;
        if (isDroid) {
            LayoutInflater.from(getContext()).inflate(R.layout.sidebar_battery_and_storage_2, this, true);
        } else if (Utilities.IS_NOTE_LAUNCHER) {
            LayoutInflater.from(getContext()).inflate(R.layout.sidebar_battery_and_storage_3, this, true);
        } else {
            if (Utilities.IS_PIE_LAUNCHER) {
                MemoryStorageCardView memoryStorageCardView = new MemoryStorageCardView(getContext(), null);
                this.memoryStorageCardView = memoryStorageCardView;
                // A value of -1 for both dimensions makes the card fill this view. The early
                // return leaves the battery and storage fields null, which updateData allows for.
                addView(memoryStorageCardView, new ViewGroup.LayoutParams(-1, -1));
                return;
            }
            LayoutInflater.from(getContext()).inflate(R.layout.sidebar_battery_and_storage, this, true);
        }
        View battery = findViewById(R.id.battery_view);
        if (battery instanceof BatteryManageView) {
            this.batteryManageView = (BatteryManageView) battery;
        } else {
            // When the battery slot is not a BatteryManageView, the first child of the first child
            // is taken instead. If that is a circle battery widget, it is marked as being in the
            // sidebar and refreshed.
            View view = ((ViewGroup) getChildAt(0)).getChildAt(0);
            if (view instanceof SimpleCircleBatteryWidgetView) {
                SimpleCircleBatteryWidgetView batteryWidgetView = (SimpleCircleBatteryWidgetView) view;
                batteryWidgetView.inSidebar = true;
                batteryWidgetView.refreshView(0);
            }
        }
        this.storageManageView = (StorageManageView) findViewById(R.id.storage_view);
        SmoothCornerDrawable batteryManageDrawable = new SmoothCornerDrawable();
        // The droid flavour replaces it with its own fill.
        batteryManageDrawable.setFillColor(Color.WHITE);
        if (isDroid) {
            batteryManageDrawable.setFillColor(-1379585);
        }
        // The corner radius comes from the shared widget corner dimension, in pixels.
        batteryManageDrawable.setCornerRadius(getResources().getDimension(R.dimen.widget_background_corner));
        BatteryManageView batteryManageView = this.batteryManageView;
        // Only a BatteryManageView receives this background and the click listener that opens the
        // battery usage summary.
        if (batteryManageView != null) {
            batteryManageView.setBackground(batteryManageDrawable);
            this.batteryManageView.setOnClickListener(new PowerUsageClickListener(this));
        }
        SmoothCornerDrawable storageDrawable = new SmoothCornerDrawable();
        storageDrawable.setFillColor(Color.WHITE);
        if (isDroid) {
            storageDrawable.setFillColor(-1379585);
        }
        storageDrawable.setCornerRadius(getResources().getDimension(R.dimen.widget_background_corner));
        this.storageManageView.setBackground(storageDrawable);
        // Storage clicks use a listener from SidebarOS14Weather, which is given this view and the
        // value 1.
        storageManageView.setOnClickListener(new SidebarOS14Weather.StorageSettingsClickListener(this, 1));
    }

    /**
     * Each child is null-checked because the pie flavour creates only the memory card, and the
     * other flavours leave the memory card null.
     */
    public final void updateData() {
        MemoryStorageCardView memoryStorageCardView = this.memoryStorageCardView;
        if (memoryStorageCardView != null) {
            memoryStorageCardView.onSlidMenuOpened();
        }
        StorageManageView storageManageView = this.storageManageView;
        if (storageManageView != null) {
            storageManageView.updateData();
        }
        BatteryManageView batteryManageView = this.batteryManageView;
        if (batteryManageView != null) {
            batteryManageView.updateData();
        }
    }
}
