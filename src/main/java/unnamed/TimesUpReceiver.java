package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import launcher.d3d.kidzone.KidZoneActivity;

/**
 * Kind 0: the kid zone's time is up. The per-second display stops, the configured time is shown
 * again and the start overlay comes back.
 */
public final class TimesUpReceiver extends BroadcastReceiver {
    public final KidZoneActivity activity;
    public final int kind;

    public TimesUpReceiver(KidZoneActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        KidZoneActivity activity = this.activity;
        activity.handler.removeCallbacksAndMessages(null);
        int configTime = activity.getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS).getInt("config_time", RandomUtils.toTime(0, 30));
        activity.timerView.setText(RandomUtils.formatTime(configTime));
        activity.backgroundView.setVisibility(View.VISIBLE);
        activity.backgroundImage.setVisibility(View.VISIBLE);
        activity.controlButton.setVisibility(View.GONE);
    }
}
