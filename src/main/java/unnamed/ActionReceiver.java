package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import launcher.d3d.kidzone.KidZoneActivity;
import launcher.d3d.kidzone.KidZoneService;

/**
 * Kind 3: the kid zone service's receiver. The start of the timer takes the configured time and
 * allows the chosen apps again; a launched or reported app becomes the package the next check
 * looks at.
 */
public final class ActionReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public ActionReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        KidZoneService service = (KidZoneService) this.target;
        if ("launcher.d3d.launcher.kidszone.ACTION_TIME_BEGINE".equals(intent.getAction())) {
            KidZoneService.remainingTime = service.getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS).getInt("config_time", RandomUtils.toTime(0, 30));
            KidZoneActivity.pendingTime = KidZoneService.remainingTime;
            service.loadAllowedPackages();
        } else {
            service.pendingPackage = intent.getStringExtra("extra_game_package");
        }
    }
}
