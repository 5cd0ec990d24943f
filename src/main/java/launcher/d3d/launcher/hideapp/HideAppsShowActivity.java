/*
 * Lists every launchable activity by its label in a multi-choice ListView, and checks the ones
 * whose component string is found in the stored pref_hide_apps value. On each tap, the whole value
 * is rebuilt from the check state of every row and saved, and the launcher is flagged to restart
 * so that it reads the new set. The apps list fixes the row positions: labels, check states and
 * stored names all use the same index.
 */
package launcher.d3d.launcher.hideapp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.liblauncher.ToolbarActivity;

import java.util.ArrayList;
import java.util.List;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.R;

/**
 * The hidden apps screen: the checked apps are kept off the home screen and the drawer. They are
 * stored under pref_hide_apps as "pkg/cls;" for each app, the form the launcher reads.
 */
public class HideAppsShowActivity extends ToolbarActivity {
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, HideAppsShowActivity.class);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        setTitle(R.string.pref_hide_app_title);
        PackageManager pm = getPackageManager();
        // The order of this query is the order of the rows, so row i always stands for
        // apps.get(i).
        final List<ResolveInfo> apps = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        ArrayList<CharSequence> labels = new ArrayList<>();
        for (ResolveInfo app : apps) {
            labels.add(app.loadLabel(pm));
        }
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        String hidden = prefs.getString("pref_hide_apps", "");
        for (int i = 0; i < apps.size(); i++) {
            // The trailing ';' is part of the match, so an app counts as hidden only when its full
            // "pkg/cls;" entry is in the stored string.
            list.setItemChecked(i, hidden.contains(name(apps.get(i)) + ";"));
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The value is rebuilt from every row, not toggled for the one tapped, so an
                // unchecked app drops out and the stored order follows the list.
                StringBuilder value = new StringBuilder();
                for (int i = 0; i < apps.size(); i++) {
                    if (list.isItemChecked(i)) {
                        value.append(name(apps.get(i))).append(';');
                    }
                }
                prefs.edit().putString("pref_hide_apps", value.toString()).apply();
                // A static flag that the launcher reads to know the hidden set changed.
                Launcher.mNeedRestart = true;
                // Set only when the tapped row became checked (an app was hidden); unchecking
                // never clears it.
                if (list.isItemChecked(position)) {
                    prefs.edit().putBoolean("pre_need_show_hide_app_guide_page", true).apply();
                }
            }
        });
        ((ViewGroup) findViewById(R.id.fragment_container)).addView(list);
    }

    private static String name(ResolveInfo app) {
        // flattenToString gives the "package/class" form that the stored entries use.
        return new ComponentName(app.activityInfo.packageName, app.activityInfo.name).flattenToString();
    }
}
