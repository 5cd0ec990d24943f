/*
 * A Runnable whose mode picks one action to apply to target using flag. Modes 0 and 2 to 7 set the
 * enabled state of a preference reached through target. Mode 1 does the same and then re-applies a
 * color choice. Mode 8 writes the themed-icon setting through a content provider. Any other mode
 * requests focus and shows the keyboard on a View. The caller must pass a target of the type its
 * mode casts to, or run throws ClassCastException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.google.android.material.internal.ViewUtils;

public final class FlagRunnable
        implements Runnable {
    public final Object target;
    public final boolean flag;
    public final int mode;

    public FlagRunnable(Object target, boolean flag, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Any mode outside 0 to 8 treats target as a View and does not use flag.
            default: {
                ViewUtils.requestFocusAndShowKeyboard((View) this.target);
                return;
            }
            // Mode 8 casts the setting's fields to a ContentResolver, a ConfigValue that builds
            // the icon_themed URI, and a ConfigStore whose value is the SharedPreferences.
            case 8: {
                ThemedIconSetting setting = (ThemedIconSetting) this.target;
                ContentValues values = new ContentValues();
                values.put("boolean_value", Boolean.valueOf(this.flag));
                // Only remember the state locally once the provider accepted the change
                if (((ContentResolver) setting.contentResolver).update(((ConfigValue) setting.uriBuilder).tableName("icon_themed"), values, null, null) == 1) {
                    ((SharedPreferences) ((ConfigStore) setting.store).value).edit().putBoolean("themepicker_themed_icon_enabled", this.flag).apply();
                }
                return;
            }
            // Modes 7, 6, 5/4 and 3/2 reach the same kind of preference state through different
            // holder types. Modes 4 and 5 do identical work, as do modes 2 and 3.
            case 7: {
                ((ToggleReceiver) ((TaskHolder) this.target).payload).preference.getState().setEnabled(this.flag);
                return;
            }
            case 6: {
                ((ToggleHandler) this.target).controller.preference.getState().setEnabled(this.flag);
                return;
            }
            case 5: {
                ((ToggleObserver) this.target).host.preference.getState().setEnabled(this.flag);
                return;
            }
            case 4: {
                ((ToggleObserver) this.target).host.preference.getState().setEnabled(this.flag);
                return;
            }
            case 3: {
                ((ToggleListener) this.target).host.preference.getState().setEnabled(this.flag);
                return;
            }
            case 2: {
                ((ToggleListener) this.target).host.preference.getState().setEnabled(this.flag);
                return;
            }
            // Mode 1 enables controller.C, then asks the applier p, when it is present, to apply
            // o. An IllegalArgumentException from that call is logged, not thrown.
            case 1: {
                ColorApplier applier;
                com.android.customization.model.color.d controller = (com.android.customization.model.color.d) ((ThemeHolder) ((TaskHolder) this.target).payload).owner;
                controller.C.getState().setEnabled(this.flag);
                try {
                    applier = controller.p;
                    if (applier != null) {
                        applier.apply(controller.o);
                    }
                }
                catch (IllegalArgumentException e) {
                    Log.e("ColorSectionController", "autoApply onSuccess: ", e);
                }
                return;
            }
            // Mode 0 leaves the switch and runs the statement after it, which enables the
            // preference held by a ToggleCallback payload.
            case 0: 
        }
        ((ToggleCallback) ((TaskHolder) this.target).payload).controller.preference.getState().setEnabled(this.flag);
    }
}
