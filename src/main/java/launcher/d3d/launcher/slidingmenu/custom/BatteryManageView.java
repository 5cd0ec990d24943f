/*
 * Shows the battery level as a number and as a clipped battery icon. onFinishInflate binds the
 * child views and sets a flag, and updateData does nothing until that flag is set. updateData
 * reads the latest battery-changed intent, computes a percentage and redraws only when the value
 * changed. The icon uses one of three drawables chosen by level band and is clipped vertically to
 * the level.
 */
package launcher.d3d.launcher.slidingmenu.custom;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.widgetbox.lib.battery.SimpleCircleBatteryWidgetView;

import launcher.d3d.launcher.R;

import unnamed.ReceiverUtilsKt;

public class BatteryManageView extends ConstraintLayout {
    private TextView batteryText;
    private ImageView batteryImg;
    private TextView batteryPercentTv;
    int powerCurrent;
    /**
     * Starts at 0, which updateData treats as having no earlier reading, so the first update
     * always sets the icon.
     */
    int powerPercent;
    private boolean finishInflate;

    public BatteryManageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        batteryImg = findViewById(R.id.battery_image);
        batteryText = findViewById(R.id.battery);
        batteryPercentTv = findViewById(R.id.battery_percent);
        finishInflate = true;
        updateData();

    }

    public final void updateData() {
        if (!finishInflate) {
            return;
        }


        // The sticky intent carries the current level and scale; when it or its extras are
        // missing, the view falls back to showing 100.
        Intent todobattery = ReceiverUtilsKt.getStickyIntent("android.intent.action.BATTERY_CHANGED",getContext(),null,2);
        int tempPowerPercent = powerPercent;
        // No percent sign is appended when the separate percent label exists.
        String symbol = batteryPercentTv != null ? "" : "%";
        if (todobattery != null && todobattery.getExtras() != null) {
            BaseBundle extras = todobattery.getExtras();
            powerCurrent = extras.getInt(BatteryManager.EXTRA_LEVEL);
            // Integer math: level 3 on scale 5 gives 300/5 = 60, and level 45 on scale 100 gives
            // 45.
            powerPercent = 100 * powerCurrent / extras.getInt(BatteryManager.EXTRA_SCALE);
            // An unchanged percentage stops here and skips the text size and icon work.
            if (this.powerPercent == tempPowerPercent) {
                return;
            }
            batteryText.setText(powerPercent + symbol);
        } else {
            powerCurrent = 100;
            powerPercent = 100;
            batteryText.setText("100" + symbol);
        }
        if (batteryText != null) {
            // The shared sidebar size is in sp; it is converted to pixels with the system display
            // metrics and capped at the circle widget's maximum text size. A value of zero or less
            // leaves the current size.
            float sideTextSize = SidebarOS14Weather.maxSideBarTextSize;
            if (sideTextSize > 0f) {
                float handledSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sideTextSize,
                        Resources.getSystem().getDisplayMetrics());
                batteryText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        Math.min(handledSize, SimpleCircleBatteryWidgetView.maxTextSize));
            }
        }

        if (batteryImg != null) {
            // Swap the drawable only on the first update or when the level moves to another band
            if (tempPowerPercent == 0 ||
                    (tempPowerPercent < 30 && powerPercent >= 30) ||
                    (tempPowerPercent < 70 && powerPercent >= 70) ||
                    (tempPowerPercent >= 30 && powerPercent < 30) ||
                    ((tempPowerPercent >= 70 && powerPercent < 70))) {
                Drawable drawable;
                // The bands are below 30 for min, 30 to 69 for mid and 70 and up for max. For
                // example, going from 65 to 72 crosses 70 and swaps to max, while going from 40 to
                // 55 keeps the mid drawable.
                if (powerPercent < 30) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.battery_min);
                } else if (powerPercent < 70) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.battery_mid);
                } else {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.battery_max);
                }
                // Clipping from the bottom with vertical orientation makes the visible part grow
                // upward as the level rises.
                ClipDrawable clipDrawable = new ClipDrawable(drawable, Gravity.BOTTOM, ClipDrawable.VERTICAL);
                batteryImg.setImageDrawable(clipDrawable);
            }
            ClipDrawable levelDrawable = (ClipDrawable) batteryImg.getDrawable();
            if (levelDrawable != null) {
                // Drawable levels run from 0 to 10000, so 100 times the percentage maps 0–100 onto
                // the full range; 45 percent gives 4500.
                levelDrawable.setLevel(100 * powerPercent);
            }

        }
    }
}
