/*
 * Background service for the kid zone: it keeps a list of allowed packages and posts a
 * LockCheckTask for the countdown. onCreate builds the list and registers one ActionReceiver for
 * two actions. onStartCommand either reloads only the list, or resets remainingTime and posts a
 * new task when no timer runs. KidZoneActivity starts and stops it and shares reloadRequested,
 * remainingTime and timerRunning with it.
 */
package launcher.d3d.kidzone;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import java.util.Objects;

import java.util.ArrayList;

import launcher.d3d.launcher.LauncherApplication;

import unnamed.ActionReceiver;
import unnamed.LockCheckTask;
import unnamed.RandomUtils;

public class KidZoneService extends Service {
    public static boolean reloadRequested = false;
    /**
     * Reset from config_time in onStartCommand whenever KidZoneActivity.timerRunning is false.
     */
    public static int remainingTime = 0;
    public ActivityManager activityManager;
    /**
     * Rebuilt rather than appended by each loadAllowedPackages call.
     */
    public ArrayList allowedPackages;
    public String pendingPackage;
    public ActionReceiver receiver;
    public Handler handler;
    public LockCheckTask timerRunnable;
    public boolean stopped = false;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        this.handler = new Handler();
        loadAllowedPackages();
        IntentFilter gameFilter = new IntentFilter("launcher.d3d.launcher.kidszone.ACTION_GAME_BEGINE");
        IntentFilter timeFilter = new IntentFilter("launcher.d3d.launcher.kidszone.ACTION_TIME_BEGINE");
        // One receiver serves both registered filters; a failed registration is ignored.
        this.receiver = new ActionReceiver(this, 3);
        try {
            registerReceiver(this.receiver, timeFilter, Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(this.receiver, new IntentFilter("launcher.d3d.launcher.ACTION_RECEIVE_ACTIVITY_CHANGE"), Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stops further runs of the timer task and clears timerRunning so the next start reads
        // config_time again.
        handler.removeCallbacks(timerRunnable);
        KidZoneActivity.timerRunning = false;
        stopSelf();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The reload request from KidZoneActivity.onResume refreshes the list and returns before
        // any timer logic.
        if (intent != null && intent.getBooleanExtra("extra_reload_unlimit_apps", false)) {
            loadAllowedPackages();
            return START_NOT_STICKY;
        }
        SharedPreferences prefs = LauncherApplication.getContext().getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS);
        // With timerRunning false, remainingTime is reset and a new task is posted; with it true
        // and a task present, nothing changes; with it true and no task, a task is created but not
        // posted.
        if (!KidZoneActivity.timerRunning) {
            int timeConfig = prefs.getInt("config_time", RandomUtils.toTime(0, 30));
            remainingTime = timeConfig;
        }
        if (!KidZoneActivity.timerRunning || this.timerRunnable == null) {
            this.timerRunnable = new LockCheckTask(this, prefs);
        }
        if (!KidZoneActivity.timerRunning) {
            handler.post(this.timerRunnable);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public final void loadAllowedPackages() {
        this.allowedPackages = new ArrayList();
        // Four fixed names come first, then the package of each stored component. For "a/.A;b/.B;"
        // the list ends with a and b, and a package with two chosen components appears twice.
        this.allowedPackages.add(getPackageName());
        this.allowedPackages.add("android");
        this.allowedPackages.add("com.android.vending");
        this.allowedPackages.add("com.miui.securitycenter");
        SharedPreferences sharedPreferences = getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS);
        String packages = sharedPreferences.getString("key_applist_selected", null);
        if (packages != null) {
            for (String entry : packages.split(";")) {
                if (!entry.equals("")) {
                    ComponentName unflattenFromString = ComponentName.unflattenFromString(entry);
                    // Entries that unflattenFromString cannot parse return null and are skipped.
                    if (unflattenFromString != null) {
                        this.allowedPackages.add(unflattenFromString.getPackageName());
                    }
                }
            }
        }
        Objects.toString(this.allowedPackages);
    }
}
