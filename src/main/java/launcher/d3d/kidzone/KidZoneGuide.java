/*
 * A guide screen that shows two setup steps and then forwards to the kid zone once this app is the
 * default launcher and an unlock pattern is stored. updateSteps reads both conditions and sets
 * each step's background and click listener; onCreate and onResume call it. When both conditions
 * hold, onResume broadcasts ACTION_KIDZONE_ACTIVITY, launches KidZoneActivity and finishes.
 */
package launcher.d3d.kidzone;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;


import launcher.d3d.launcher.LauncherApplication;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.setting.SettingsActivity;

import unnamed.ActionClickListener;
import unnamed.CalendarBgClickListener;

public class KidZoneGuide extends AppCompatActivity {
    public static final int DEFAULT_FLAG;

    public LinearLayout step1Layout;
    public LinearLayout step2Layout;

    public String unlockPattern;

    static {
        DEFAULT_FLAG = 0;
    }

    public final void updateSteps() {
        // Read again on each call so a pattern set in settings is picked up on return; this is the
        // same preferences file KidZoneActivity reads.
        this.unlockPattern = this.getSharedPreferences(this.getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS).getString("pref_common_change_unlock_pattern", "");
        this.step1Layout = findViewById(R.id.kidzone_guide_step1);
        this.step2Layout = findViewById(R.id.kidzone_guide_step2);

        boolean resetDefault = SettingsActivity.isDefaultLauncher(LauncherApplication.getContext());

        // Step one shows guide_btn_ok while this app is not the default launcher and guide_btn_no
        // once it is.
        if (!resetDefault) {
            this.step1Layout.setBackground(getDrawable(R.drawable.guide_btn_ok));
        } else {
            this.step1Layout.setBackground(getDrawable(R.drawable.guide_btn_no));
        }

        this.step1Layout.setOnClickListener(new ActionClickListener(this, 9));

        // Step two uses guide_btn_ok while no pattern is stored and guide_btn_no once one is.
        if (this.unlockPattern.isEmpty() || this.unlockPattern.equals("")) {
            this.step2Layout.setBackground(getDrawable(R.drawable.guide_btn_ok));
        } else {
            this.step2Layout.setBackground(getDrawable(R.drawable.guide_btn_no));
        }

        this.step2Layout.setOnClickListener(new CalendarBgClickListener(this, 7));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.kidzone_app_guide);
        final Window window = getWindow();
        // Drawing system bar backgrounds with the translucent status flag cleared lets the window
        // color its own status bar.
        final int flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        final int clearFlags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.clearFlags(clearFlags);
        window.addFlags(flags);
        // From API 23 the system UI visibility is set to 8192; older versions get a status bar
        // color instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(clearFlags);
            window.getDecorView().setSystemUiVisibility(8192);
        } else {
            window.setStatusBarColor(0x30000000);
        }

        // Runs after setContentView because it looks up the step views.
        updateSteps();
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateSteps();

        boolean resetDefault = SettingsActivity.isDefaultLauncher(LauncherApplication.getContext());

        // Uses the pattern just refreshed by updateSteps; TextUtils.isEmpty treats both null and
        // "" as unset.
        if (resetDefault && !TextUtils.isEmpty(this.unlockPattern)) {
            sendBroadcast(new Intent("launcher.d3d.launcher.ACTION_KIDZONE_ACTIVITY").setPackage("launcher.d3d.launcher"));
            KidZoneActivity.launch(this);
            this.finish();
        }
    }
}
