/*
 * Polls the kid-zone lock state and reposts itself on the service's handler every 100 ms for as
 * long as KidZoneService.reloadRequested is true. Each tick collapses the status bar through
 * reflection. It then checks the pending package, or the top task's package if none is pending,
 * against this app and allowedPackages. A package that is not allowed gets a toast, clears the
 * pending package and launches KidZoneActivity, but only while stopped is false. In time mode the
 * tick also counts remainingTime down, and at zero it narrows the allow list, broadcasts
 * ACTION_TIMES_UP and reloads the configured time.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Objects;

import java.lang.reflect.Method;
import java.util.Iterator;

import launcher.d3d.kidzone.KidZoneActivity;
import launcher.d3d.kidzone.KidZoneService;
import launcher.d3d.launcher.LauncherApplication;
import launcher.d3d.launcher.R;

public final class LockCheckTask implements Runnable {
    public final KidZoneService service;
    public final SharedPreferences prefs;

    public LockCheckTask(KidZoneService service, SharedPreferences prefs) {
        this.service = service;
        this.prefs = prefs;
    }

    @Override
    public final void run() {
        // Fallback for config_time, used both on a time change and when the countdown restarts.
        int defaultTime = RandomUtils.toTime(0, 30);
        if (KidZoneService.reloadRequested) {
            boolean timeChanged = KidZoneActivity.timeChanged;

            if (timeChanged) {
                // The chained assignment gives the activity and the service the same reloaded
                // value.
                KidZoneActivity.pendingTime = KidZoneService.remainingTime = prefs.getInt("config_time", defaultTime);
            }
            // Collapse the notification shade
            try {
                // Any failure of the reflective collapsePanels lookup or call is only printed, and
                // the tick continues.
                Context context = LauncherApplication.getContext();
                Object statusBarManager = context.getSystemService("statusbar");
                Method collapse;
                collapse = statusBarManager.getClass().getMethod("collapsePanels");
                collapse.invoke(statusBarManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
            KidZoneService kidzoneService = this.service;

            String topPackage = (kidzoneService.activityManager.getRunningTasks(1).get(0)).topActivity.getPackageName();
            Objects.toString(kidzoneService.allowedPackages);
            // A non-empty pending package takes priority over whatever task is on top.
            String targetPackage = TextUtils.isEmpty(kidzoneService.pendingPackage) ? topPackage : kidzoneService.pendingPackage;
            // This app's own package is never checked against the list, so being on top never
            // locks it.
            if (!targetPackage.equals(kidzoneService.getPackageName())) {
                boolean isPermitted = false;
                Iterator iterator = kidzoneService.allowedPackages.iterator();

                // Acts as a linear search: continue skips non-matching entries, and the first
                // match or an exhausted iterator reaches the permission check, which runs once
                // before break.
                while (true) {
                    if (iterator.hasNext()) {
                        String allowed = (String) iterator.next();
                        if (!allowed.equals(targetPackage)) continue;
                        isPermitted = true;
                    }

                    if (!isPermitted) {
                        Context context = LauncherApplication.getContext();
                        LogHelper.makeToast(context, Toast.LENGTH_SHORT, "your phone was lock").show();
                        kidzoneService.pendingPackage = "";
                        // stopped keeps a locked app from launching KidZoneActivity again on every
                        // 100 ms tick; it is set right after the launch.
                        if (!kidzoneService.stopped) {
                            KidZoneActivity.launch(kidzoneService);
                            kidzoneService.stopped = true;
                            kidzoneService.handler.postDelayed(new DispatchRunnable2(this, 13), 100L);
                        }
                    }
                    break;
                }
            }
            // The next tick is scheduled before the time bookkeeping, so the chain goes on
            // whatever the countdown does.
            kidzoneService.handler.postDelayed(this, 100L);
            if (KidZoneActivity.timeMode) {

                //ab yah code check karega ki time ka mode hamare paas hain ki nahi iske bad hamara bholukam karna hai ki,
                //agar time limit khtm ho gyi to usko time ke activity pe bhej do ki bhai tera jo ho gya time
                if (KidZoneService.remainingTime <= 0) {
                    KidZoneActivity.timeMode = false;
                    KidZoneActivity.timerRunning = false;
                    // When time runs out, only this app stays allowed, so any other app on top is
                    // locked from the next tick.
                    kidzoneService.allowedPackages.clear();
                    kidzoneService.allowedPackages.add(kidzoneService.getPackageName());

                    // Notify that time is up
                    Intent timesUpIntent = new Intent("com.cool.kidszone.ACTION_TIMES_UP").setPackage("launcher.d3d.launcher");
                    kidzoneService.sendBroadcast(timesUpIntent);

                    // Launch KidZoneActivity
                    KidZoneActivity.launch(LauncherApplication.getContext());

                    // Reset the timer
                    KidZoneService.remainingTime = prefs.getInt("config_time", defaultTime);
                } else {
                    // The step equals the 100 ms repost delay, so remainingTime tracks elapsed
                    // milliseconds only as closely as the handler keeps to schedule.
                    KidZoneService.remainingTime -= 100;
                    KidZoneActivity.pendingTime = KidZoneService.remainingTime;
                }
            }
            int remainTime = KidZoneService.remainingTime;
            if (!KidZoneActivity.timerRunning) {
                KidZoneActivity.timerRunning = true;
            }

            // An exact equality: the warning toast shows only if the 100-step countdown lands
            // exactly on RandomUtils.toTime(0, 5).
            if (KidZoneActivity.timeMode && KidZoneActivity.timerRunning && KidZoneService.remainingTime == RandomUtils.toTime(0, 5)) {
                Context context = LauncherApplication.getContext();
                LogHelper.makeText(context, R.string.kidzone_app_lock_remain_toast, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
