/*
 * Declares a CountDownTimer created with zero total time and a zero tick interval; its tick and
 * finish callbacks each read RippleBGLayout's default countdown.
 */
package launcher.d3d.launcher.widget.custom;

import android.os.CountDownTimer;

class RippleCountdownTimer extends CountDownTimer {
    protected RippleCountdownTimer() {
        super(0, 0);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int countdown = RippleBGLayout.defaultCountdown;
        throw null;
    }

    @Override
    public final void onFinish() {
        int countdown = RippleBGLayout.defaultCountdown;
        throw null;
    }
}
