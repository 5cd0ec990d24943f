/*
 * Shows the kid zone's chosen apps in a grid and handles taps on it. initView inflates the layout
 * and builds a MultiModeAdapter that shares the apps list. KidZoneActivity.onResume later refills
 * apps, selectedPackages and selectedComponents and then notifies the adapter. A tap on the cell
 * just past the last app leads to settings, while a tap on an app launches it only when
 * KidZoneActivity.timeMode is on.
 */
package launcher.d3d.kidzone;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

import launcher.d3d.launcher.LauncherApplication;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.setting.SettingsActivity;
import launcher.d3d.launcher.util.OsUtil;

import unnamed.AppItem;
import unnamed.DialogContentView;
import unnamed.DialogListener;
import unnamed.LauncherInit;
import unnamed.LogHelper;
import unnamed.MultiModeAdapter;
import unnamed.ThemeHolder;

public class AppListView extends LinearLayout implements AdapterView.OnItemClickListener {
    public MultiModeAdapter adapter;
    public ArrayList apps;
    public Context context;
    public GridView gridView;
    /**
     * Raw ';'-separated value of key_applist_selected in the Kids_Zone preferences, stored here by
     * KidZoneActivity.onResume.
     */
    public String selectedPackages;
    public ArrayList selectedComponents;

    public AppListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        LauncherInit.init(context);
        LauncherInit.prepare(this.context);
        ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.kidzone_app_list_view, this);
        this.gridView = findViewById(R.id.grid_view);
        this.apps = new ArrayList();
        MultiModeAdapter multiModeAdapter = new MultiModeAdapter(0);
        multiModeAdapter.context = this.context;
        // The adapter holds the same list object as apps, so onResume can clear and refill apps in
        // place and just call notifyDataSetChanged.
        multiModeAdapter.items = this.apps;
        multiModeAdapter.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.adapter = multiModeAdapter;
        // If the inflated layout has no grid_view, no adapter or click listener is attached.
        if (this.gridView != null) {
            this.gridView.setAdapter(this.adapter);
            this.gridView.setOnItemClickListener(this);
        }
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Position apps.size() is the cell just past the last app; with three apps, a tap at index
        // 3 takes this branch.
        if (i == this.apps.size()) {
            String string = LauncherApplication.getContext().getSharedPreferences(LauncherApplication.getContext().getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS).getString("pref_common_change_unlock_pattern", "");
            // With no unlock pattern stored, settings open directly; otherwise a dialog built on
            // DialogContentView is shown first.
            if (string.isEmpty() || string.equals("")) {
                SettingsActivity.startLauncherSetting(this.context, Boolean.FALSE);
            } else {
                ThemeHolder holder = new ThemeHolder(this, 1);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), OsUtil.getMaterialDialogTheme(getContext()));
                DialogContentView contentView = new DialogContentView(getContext());
                builder.setView((View) contentView);
                AlertDialog show = builder.show();
                // The listener is attached after show() so it can be given the live dialog.
                contentView.listener = new DialogListener(0, holder, show);
            }
        } else if (KidZoneActivity.timeMode) {
            // Set before the launch so KidZoneActivity.onPause, which runs as the launched app
            // comes forward, does not pull the kid zone task back to the front.
            KidZoneActivity.gameRunning = true;
            AppItem appItem = (AppItem) this.apps.get(i);
            Context context = this.context;
            String str = appItem.packageName;
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(str);
            // A package with no launcher activity yields null; the game broadcast below is still
            // sent.
            if (launchIntentForPackage != null) {
                launchIntentForPackage.addCategory("android.intent.category.LAUNCHER");
                launchIntentForPackage.setFlags(270532608);
                context.startActivity(launchIntentForPackage);
            }
            context.sendBroadcast(new Intent("launcher.d3d.launcher.kidszone.ACTION_GAME_BEGINE").putExtra("extra_game_package", appItem.packageName).setPackage("launcher.d3d.launcher"));
        } else {
            // Until the timer is started, app taps only show this short toast.
            LogHelper.makeToast(this.context, Toast.LENGTH_SHORT, "Please start").show();
        }
    }

    public AppListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
