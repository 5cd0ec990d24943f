/*
 * Shows two switches stacked in the settings layout's fragment container, each bound to a boolean
 * in the default shared preferences. Each switch starts from the stored value, which is false when
 * unset, and writes its new state back as soon as it is toggled.
 */
package launcher.d3d.launcher.eyeprotect;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.liblauncher.ToolbarActivity;

import launcher.d3d.launcher.R;

/**
 * Eye protection: the switches eye_protection and protection_timing (default preferences).
 */
public class EyeProtectionActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        setTitle(R.string.pref_eye_protection_title);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        addSwitch(list, "eye_protection", R.string.eye_protection_enable);
        addSwitch(list, "protection_timing", R.string.eye_protection_timing);
        ((ViewGroup) findViewById(R.id.fragment_container)).addView(list);
    }

    private void addSwitch(LinearLayout list, final String key, int titleId) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Switch view = new Switch(this);
        // 16 dp turned into pixels by the screen density; at density 2.0 this is 32 px on each
        // side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(titleId);
        view.setChecked(prefs.getBoolean(key, false));
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply writes in the background without blocking the UI thread, and the captured
                // key ties each switch to its own preference.
                prefs.edit().putBoolean(key, isChecked).apply();
            }
        });
        list.addView(view);
    }
}
