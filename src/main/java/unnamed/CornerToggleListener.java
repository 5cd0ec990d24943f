/*
 * Reacts to the corner switch in MainActivity. Before showing or hiding the corner overlay, it
 * checks that the app may draw over other apps and, on Xiaomi with a MIUI version above 8, that
 * popup windows are allowed. If a check fails, it shows a dialog leading to the settings and flips
 * the switch back off. Otherwise it shows the overlay, or hides it by reflection or by removing
 * its view from the WindowManager. It then stores the switch state under pref_enable_corner.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.lang.reflect.InvocationTargetException;

import launcher.d3d.launcher.R;

import rounded.corners.roundcorner.MainActivity;

public final class CornerToggleListener
        implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public CornerToggleListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // n is the light dialog theme. Each builder below passes 0 instead when the activity is in
        // dark theme.
        int n = R.style.Lib_M3_DayNight_Dialog;
        // From API 25 the overlay permission is checked. On Xiaomi with a MIUI version above 8,
        // the popup-window permission is checked as well. Either missing permission blocks the
        // toggle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && !Settings.canDrawOverlays((Context) this.activity) || TextUtils.equals((CharSequence) "Xiaomi", (CharSequence) Build.BRAND) && WidgetPrefsKt.getMiuiVersion() > 8 && !WidgetPrefsKt.canShowPopupWindow(this.activity)) {
            if (TextUtils.equals((CharSequence) "Xiaomi", (CharSequence) Build.BRAND)) {
                new MaterialAlertDialogBuilder(this.activity, ThemeUtil.isDarkTheme(this.activity) ? 0 : n).setMessage((int) R.string.miui_request_popup_window).setPositiveButton((int) R.string.go_to_set, (DialogInterface.OnClickListener) new CornerDialogListener(this, 0)).show();
            } else {
                new MaterialAlertDialogBuilder(this.activity, ThemeUtil.isDarkTheme(this.activity) ? 0 : n).setMessage((int) R.string.request_draw_over_app).setPositiveButton((int) R.string.go_to_set, (DialogInterface.OnClickListener) new DialogClickListener(this, 2)).show();
            }
            // The early return means the preference is not written while a permission is missing.
            this.activity.cornerSwitch.setChecked(false);
            return;
        }
        // API 23 and 24 get the same overlay check, but their dialog uses CornerDialogListener
        // mode 1. Below API 23 no check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 && !Settings.canDrawOverlays((Context) this.activity)) {
            new MaterialAlertDialogBuilder(this.activity, ThemeUtil.isDarkTheme(this.activity) ? 0 : n).setMessage((int) R.string.request_draw_over_app).setPositiveButton((int) R.string.go_to_set, (DialogInterface.OnClickListener) new CornerDialogListener(this, 1)).show();
            this.activity.cornerSwitch.setChecked(false);
            return;
        }
        CornerOverlay overlay = this.activity.overlay;
        if (z) {
            overlay.show();
            // Turning the overlay on also turns on the auto-start switch, except when
            // DeviceUtils2.isAndroid14 is set.
            if (!DeviceUtils2.isAndroid14) {
                this.activity.autoStartSwitch.setChecked(true);
            }
        } else if (overlay.showing) {
            if (overlay.useReflection) {
                if (overlay.hideMethod != null) {
                    try {
                        overlay.hideMethod.invoke(overlay.hideTarget, new Object[0]);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    // showing is cleared even when the reflective call threw, since those
                    // exceptions are only printed.
                    overlay.showing = false;
                }
            } else if (overlay.windowManager != null && overlay.overlayView != null && overlay.overlayView.getParent() != null) {
                overlay.showing = false;
                try {
                    overlay.windowManager.removeView(overlay.overlayView);
                } catch (Exception e) {
                }
                overlay.overlayView = null;
            }
        }
        // commit() writes synchronously on the calling thread, so the state is saved before the
        // handler returns.
        PreferenceManager.getDefaultSharedPreferences((Context) this.activity.getApplicationContext()).edit().putBoolean("pref_enable_corner", z).commit();
    }
}
