/*
 * A Runnable that dispatches on mode to one call built from target, extra and arg. Mode 2, which
 * the three-argument constructor sets, deletes theme files through MineThemeTabView. Mode 0
 * reports a cancelled intent-sender result to an ActivityResultRegistry. Mode 1 passes arg and
 * extra to the b field of a DeviceProfileWriter. Mode 3 and every other value forward arg and
 * extra to ironsource calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;
import androidx.profileinstaller.DeviceProfileWriter;

import launcher.d3d.launcher.theme.MineThemeTabView;

public final class TaskRunnable2
        implements Runnable {
    public final int mode;
    public final Object target;
    public final Object extra;
    public final int arg;

    public TaskRunnable2(MineThemeTabView view, String string, int n) {
        this.mode = 2;
        this.target = view;
        this.extra = string;
        this.arg = n;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 2: {
                MineThemeTabView.deleteThemeFiles((MineThemeTabView) this.target, (String) this.extra, this.arg);
                return;
            }
            case 3: {
                com.ironsource.id.J((com.ironsource.id) this.target, this.arg, (String) this.extra);
                return;
            }
            default: {
                com.ironsource.z.i((com.ironsource.z) this.target, this.arg, (String) this.extra);
                return;
            }
            // arg is the request code, and its callback receives RESULT_CANCELED.
            case 0: {
                ActivityResultRegistry registry = (ActivityResultRegistry) this.target;
                // The send exception travels as an extra under the request action.
                registry.dispatchResult(this.arg, Activity.RESULT_CANCELED, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.extra));
                return;
            }
            // Mode 1 leaves the switch and runs the call after it.
            case 1: 
        }
        ((DeviceProfileWriter) this.target).b.a(this.arg, this.extra);
    }

    /**
     * mode comes third in this constructor. extra must match the cast its mode performs: a String
     * for mode 2, mode 3 and the default, and a SendIntentException for mode 0.
     */
    public TaskRunnable2(Object target, int arg, int mode, Object extra) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }
}
