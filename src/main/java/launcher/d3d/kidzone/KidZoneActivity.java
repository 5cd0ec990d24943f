/*
 * Kid zone home screen: it shows the chosen apps and a countdown timer, and it moves its task back
 * to the front when paused unless a chosen app was just launched. The static flags timeMode,
 * timerRunning, gameRunning, timeChanged and pendingTime are shared with AppListView and
 * KidZoneService. onStart and onResume start KidZoneService, and onResume rebuilds the grid from
 * key_applist_selected, which onActivityResult writes. Tapping the background image starts the
 * timer. The menu opens settings or unlocks, going through a confirm dialog when an unlock pattern
 * is stored, and onDestroy resets the flags.
 */
package launcher.d3d.kidzone;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageItemInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.liblauncher.ToolbarActivity;
import com.liblauncher.compat.ComponentKey;

import java.util.Objects;

import java.lang.reflect.Field;
import java.util.ArrayList;

import launcher.d3d.kidzone.layout.KidTimerView;
import launcher.d3d.launcher.LauncherApplication;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.setting.SettingsActivity;

import unnamed.AppInfoCache;
import unnamed.AppItem;
import unnamed.BackPressCallback;
import unnamed.CalendarBgClickListener;
import unnamed.ComponentAdapter;
import unnamed.DialogCallback;
import unnamed.DialogContentView;
import unnamed.DialogListener;
import unnamed.DialogThemeResolver;
import unnamed.DispatchRunnable2;
import unnamed.LauncherInit;
import unnamed.ListUtil;
import unnamed.RandomUtils;
import unnamed.TaskHolder;
import unnamed.TimesUpReceiver;
import unnamed.VideoLoadCallback;

public class KidZoneActivity extends ToolbarActivity implements View.OnClickListener {
    /**
     * When set, onResume shows pendingTime on the timer view and clears this flag.
     */
    public static boolean timeChanged = false;
    /**
     * Set when the timer is started in onClick; AppListView launches apps only while it is true.
     */
    public static boolean timeMode = false;
    /**
     * While false, onResume and KidZoneService.onStartCommand read the time again from
     * config_time; KidZoneService.onDestroy clears it.
     */
    public static boolean timerRunning = false;
    /**
     * Set by AppListView just before an app launch so onPause leaves the task alone; onResume
     * clears it again.
     */
    public static boolean gameRunning = false;
    public static int pendingTime;

    /**
     * While enabled, back presses go to this callback instead of the default handling; the enabled
     * state follows pref_common_enable_kidzone, default true.
     */
    public final BackPressCallback backCallback = new BackPressCallback(false);

    public AppListView appList;
    public ImageView controlButton;
    public TextView backgroundImage, backgroundView;
    public Handler handler;
    public KidTimerView timerView;
    public LinearLayout timeController;
    public TimesUpReceiver timesUpReceiver;

    /**
     * Set in onNewIntent; once true, onStart no longer starts KidZoneService.
     */
    public boolean newIntentReceived;

    @Override // com.liblauncher.ToolbarActivity
    public final int getToolbarBackgroundColor() {
        return 0xffffffff;
    }

    @Override // com.liblauncher.ToolbarActivity
    public final void setTitleIconColor(int color) {
        // The given color is ignored, so title and icons are always black on the white toolbar
        // that getToolbarBackgroundColor returns.
        super.setTitleIconColor(Color.BLACK);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kidzoom_main_activity);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        backCallback.setEnabled(preferences.getBoolean("pref_common_enable_kidzone", true));
        handler = new Handler();

        controlButton = findViewById(R.id.controlButton);
        controlButton.setOnClickListener(new CalendarBgClickListener(this, 6));

        timerView = findViewById(R.id.timer_text);
        LauncherInit.init(LauncherApplication.getContext());
        IntentFilter timeUpFilter = new IntentFilter("com.cool.kidszone.ACTION_TIMES_UP");
        timesUpReceiver = new TimesUpReceiver(this, 0);
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; onDestroy unregisters this
        // receiver.
        registerReceiver(timesUpReceiver, timeUpFilter, Context.RECEIVER_NOT_EXPORTED);

        appList = findViewById(R.id.applist);
        backgroundView = findViewById(R.id.backgroud_view);
        backgroundImage = findViewById(R.id.backgroud_image);
        backgroundImage.setOnClickListener(this);
        timeController = findViewById(R.id.time_controller);

        // Reflection sets the private sHasPermanentMenuKey of this ViewConfiguration to false so
        // the framework treats the device as having no permanent menu key; if the field is missing
        // or inaccessible, the exception is only printed.
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, KidZoneActivity.class);
        // NEW_TASK is needed when the caller's context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 84 is consumed here and never reaches the default handling.
        if (keyCode == 84) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean enabled = prefs.getBoolean("pref_common_enable_kidzone", true);
        // Read again on each resume so a change made in settings takes effect on return.
        backCallback.setEnabled(enabled);

        // Unless a countdown is running, the timer shows the stored config_time, which defaults to
        // RandomUtils.toTime(0, 30).
        if (!timerRunning) {
            TextView timerText = timerView;
            SharedPreferences kidsZonePrefs = getApplication().getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS);
            int currentTime = kidsZonePrefs.getInt("config_time", RandomUtils.toTime(0, 30));
            timerText.setText(RandomUtils.formatTime(currentTime));
        }

        SharedPreferences kidsZonePrefs = getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS);
        // With no app selected, the timer controls are hidden.
        if (kidsZonePrefs.getString("key_applist_selected", "").equals("")) {
            timeController.setVisibility(View.GONE);
        }

        // With a selection but the timer not yet started here, the start overlay is shown unless
        // timeMode is already on, and the hidden controller is shown again.
        if (!getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS).getString("key_applist_selected", "").equals("") && !timerStarted) {
            if (!timeMode) {
                backgroundView.setVisibility(View.VISIBLE);
                backgroundImage.setVisibility(View.VISIBLE);
            }
            if (timeController.getVisibility() == View.GONE) {
                timeController.setVisibility(View.VISIBLE);
            }
        }
        // Rebuilds the grid on each resume: both lists are cleared in place, then each non-empty
        // ';'-separated entry is parsed as a flattened ComponentName. For "a/.A;b/.B;", split
        // gives ["a/.A", "b/.B"] because Java drops trailing empty strings.
        AppListView appList = this.appList;
        if (appList != null) {
            ArrayList apps = appList.apps;
            if (apps == null) {
                appList.apps = new ArrayList<>();
            } else {
                apps.clear();
            }
            appList.selectedPackages = appList.context.getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS).getString("key_applist_selected", null);
            ArrayList selected = appList.selectedComponents;
            if (selected != null) {
                selected.clear();
            } else {
                appList.selectedComponents = new ArrayList<>();
            }
            String packages = appList.selectedPackages;
            if (packages != null) {
                String[] entries = packages.split(";");
                for (int i = 0; i < entries.length; i++) {
                    if (!entries[i].equals("")) {
                        ComponentName name = ComponentName.unflattenFromString(entries[i]);
                        appList.selectedComponents.add(name);
                        String packageName = name.getPackageName();
                        AppItem item = null;
                        try {
                            // Use the cached app info when there is any; the package manager is asked only otherwise.
                            if (ListUtil.isNotEmpty(AppInfoCache.entries)) {
                                for (int j = 0; j < AppInfoCache.entries.size(); j++) {
                                    AppInfoCache info = (AppInfoCache) AppInfoCache.entries.get(j);
                                    // If the cache is non-empty but lacks this package, item stays
                                    // null and the app is left out of the grid without asking the
                                    // package manager.
                                    if (TextUtils.equals(packageName, info.packageName)) {
                                        String title = info.title;
                                        Bitmap icon = info.icon;
                                        BitmapDrawable drawable = new BitmapDrawable(icon);
                                        item = new AppItem(drawable, title, packageName);
                                        break;
                                    }
                                }
                            } else {
                                // A package that is not installed makes this call throw; the catch
                                // below swallows it and the entry is skipped.
                                PackageItemInfo applicationInfo = appList.context.getPackageManager()
                                        .getApplicationInfo(packageName, 0);
                                CharSequence label = applicationInfo.loadLabel(appList.context.getPackageManager());
                                Drawable drawable = applicationInfo.loadIcon(appList.context.getPackageManager());
                                item = new AppItem(drawable, label.toString(), packageName);
                            }
                        } catch (Exception ignored) {
                        }
                        if (item != null) {
                            appList.apps.add(item);
                        }
                    }
                }
            }
            appList.adapter.notifyDataSetChanged();
            int remaining = KidZoneService.remainingTime;
            Intent intent = new Intent(this, KidZoneService.class);
            // This extra makes KidZoneService.onStartCommand only reload its allowed package list
            // and return, leaving the timer untouched.
            intent.putExtra("extra_reload_unlimit_apps", true);
            intent.setPackage(getPackageName());
            try {
                // Set before startService; the unlock path in onOptionsItemSelected clears it
                // before stopService.
                KidZoneService.reloadRequested = true;
                startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (gameRunning) {
            gameRunning = false;
        }
        // Applies a time set elsewhere while this screen was away.
        if (timeChanged) {
            timerView.setText(RandomUtils.formatTime(pendingTime));
            timeChanged = false;
        }
    }

    /**
     * Instance flag, unlike the static ones: true once onClick has started the timer in this
     * activity, and reset in onDestroy.
     */
    public boolean timerStarted = false;

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.backgroud_image) {
            return;
        }
        // A later tap only opens the confirm dialog with a VideoLoadCallback; the timer is not
        // started again.
        if (timerStarted) {
            showConfirmDialog(new VideoLoadCallback(this));
            return;
        }
        // KidZoneService registers its receiver for this action; the broadcast is limited to the
        // launcher.d3d.launcher package.
        LauncherApplication.getContext().sendBroadcast(new Intent("launcher.d3d.launcher.kidszone.ACTION_TIME_BEGINE").setPackage("launcher.d3d.launcher"));
        timeMode = true;
        postTimerUpdate();
        timerStarted = true;
        // Hides the start overlay once the timer runs.
        if (backgroundView.getVisibility() == View.VISIBLE) {
            backgroundView.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.GONE);
        }
        controlButton.setVisibility(View.VISIBLE);
    }

    public final void postTimerUpdate() {
        // Uses the handler created in onCreate, so this must not be called before onCreate.
        handler.post(new DispatchRunnable2(this, 12));
    }

    /**
     * Theme 0 lets the builder use the context's default dialog theme; otherwise
     * Lib_M3_DayNight_Dialog is used. The callback and the shown dialog are handed to a
     * DialogListener with code 7 once the dialog is showing.
     */
    public final void showConfirmDialog(DialogCallback callback) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
                this,
                DialogThemeResolver.useDefaultTheme(this) ? 0 : R.style.Lib_M3_DayNight_Dialog);
        DialogContentView contentView = new DialogContentView(this);
        builder.setView(contentView);
        AlertDialog show = builder.show();
        contentView.listener = new DialogListener(7, callback, show);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Keep this screen in front unless one of the chosen apps was just launched.
        if (!gameRunning) {
            // If no ActivityManager is returned, the task is not moved.
            ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                activityManager.moveTaskToFront(getTaskId(), 0);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Unregisters the receiver from onCreate and resets every flag, so a later instance starts
        // with no timer and no running app.
        TimesUpReceiver timesUpReceiver = this.timesUpReceiver;
        if (timesUpReceiver != null) {
            unregisterReceiver(timesUpReceiver);
        }
        gameRunning = false;
        timerRunning = false;
        timeMode = false;
        timeChanged = false;
        timerStarted = false;
        super.onDestroy();
    }

    @Override // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // For request 70 with RESULT_OK, the picked components are stored. For example, two picks
        // give "pkg.a/.A;pkg.b/.B;".
        if (requestCode == 70 && resultCode == RESULT_OK) {
            try {
                ArrayList<ComponentKey> parcelableArrayListExtra = intent.getParcelableArrayListExtra("intent_key_apps");
                // An empty or missing list leaves the stored selection unchanged; a null intent
                // throws and is dropped by the empty catch.
                boolean notEmpty = ListUtil.isNotEmpty(parcelableArrayListExtra);
                if (notEmpty) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (ComponentKey componentKey : parcelableArrayListExtra) {
                        stringBuffer.append(componentKey.componentName.flattenToString());
                        stringBuffer.append(";");
                    }
                    String packages = stringBuffer.toString();
                    SharedPreferences sharedPreferences = getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS);
                    SharedPreferences.Editor preferenceEditor = sharedPreferences.edit();
                    preferenceEditor.putString("key_applist_selected", packages);
                    // commit writes before returning, and onResume, which follows this result,
                    // rebuilds the grid from the new value.
                    preferenceEditor.commit();
                }
            } catch (Exception e) {
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Objects.toString(menu);
        getMenuInflater().inflate(R.menu.kidzone_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // After onNewIntent has run on this instance, the service is not started again.
        if (!newIntentReceived) {
            int remaining = KidZoneService.remainingTime;
            Context context = this;
            Intent setPackage = new Intent(context, KidZoneService.class).setPackage(context.getPackageName());
            try {
                KidZoneService.reloadRequested = true;
                context.startService(setPackage);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        setIntent(intent);
        this.newIntentReceived = true;
        super.onNewIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Read from the <package>_preferences file on each menu tap so a new pattern applies at
        // once.
        String unlockPattern = LauncherApplication.getContext().getSharedPreferences(LauncherApplication.getContext().getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS).getString("pref_common_change_unlock_pattern", "");
        int itemId = item.getItemId();
        if (itemId == R.id.setting) {
            if (unlockPattern.isEmpty() || unlockPattern.equals("")) {
                SettingsActivity.startLauncherSetting(this, Boolean.FALSE);
            } else {
                // A stored pattern routes settings through the confirm dialog with a
                // ComponentAdapter callback.
                showConfirmDialog(new ComponentAdapter((Object) this));
            }
        } else if (itemId == R.id.unlock) {
            if (unlockPattern.isEmpty() || unlockPattern.equals("")) {
                // Unlocking with no pattern stops the service, drops the pending handler posts,
                // sends the finish broadcast and closes this screen.
                KidZoneService.reloadRequested = false;
                Intent service = new Intent(this, KidZoneService.class);
                service.setPackage(getPackageName());
                try {
                    this.stopService(service);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null token removes every pending post on this handler, including those from
                // postTimerUpdate.
                handler.removeCallbacksAndMessages(null);
                sendBroadcast(new Intent("launcher.d3d.launcher.ACTION_KIDZONE_FINISH").setPackage("launcher.d3d.launcher"));
                finish();
            } else {
                // With a pattern stored, unlocking goes through the confirm dialog with a
                // TaskHolder using code 21.
                showConfirmDialog(new TaskHolder((Object) this, 21));
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
