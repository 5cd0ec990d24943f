/*
 * Builds a settings screen with a minute picker and a multi-choice list of every launchable app
 * except this one, both filled from the Kids_Zone preferences in onCreate. The list's positions
 * line up index for index with the components list, and onItemClick depends on that to map checked
 * rows back to apps. Each click rewrites the whole selection string from the checked rows. Each
 * picker change stores the new time and raises the kid zone's timeChanged flag.
 */
package launcher.d3d.kidzone;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import launcher.d3d.launcher.R;

import unnamed.RandomUtils;

/**
 * Edits the kid zone: the apps allowed in it (Kids_Zone/key_applist_selected, flattened component
 * names each followed by ";") and the play time in minutes (Kids_Zone/config_time, in ms). Every
 * change is saved at once.
 */
public class KidzoneConfigActivity extends Activity implements AdapterView.OnItemClickListener, NumberPicker.OnValueChangeListener {
    public static int configState;

    /**
     * Opened in onCreate and used by both listeners, so neither callback may run before onCreate.
     */
    public SharedPreferences prefs;
    public ListView appList;
    /**
     * Filled in the same order as the adapter's labels, so position i in the list is
     * components.get(i).
     */
    public final ArrayList<ComponentName> components = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kidzone_config);
        prefs = getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS);

        NumberPicker timePicker = findViewById(R.id.config_time);
        // The picker works in whole minutes, from 1 to 180, while the stored value is in
        // milliseconds.
        timePicker.setMinValue(1);
        timePicker.setMaxValue(180);
        // Integer division drops any part-minute: 90000 ms shows as 1.
        timePicker.setValue(prefs.getInt("config_time", RandomUtils.toTime(0, 30)) / 60000);
        timePicker.setOnValueChangedListener(this);

        PackageManager pm = getPackageManager();
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = pm.queryIntentActivities(launcherIntent, 0);
        // Sorting happens before filtering, so the list stays in label order after this app's own
        // entries are skipped.
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));
        ArrayList<CharSequence> labels = new ArrayList<>();
        for (ResolveInfo info : apps) {
            if (!info.activityInfo.packageName.equals(getPackageName())) {
                components.add(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                labels.add(info.loadLabel(pm));
            }
        }
        appList = findViewById(R.id.config_apps);
        appList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        appList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        ArrayList<ComponentName> selected = new ArrayList<>();
        // String.split drops trailing empty strings, so "a/.A;b/.B;" gives two entries; an empty
        // or missing value gives one empty entry, which the check below skips.
        for (String entry : prefs.getString("key_applist_selected", "").split(";")) {
            if (!entry.equals("")) {
                selected.add(ComponentName.unflattenFromString(entry));
            }
        }
        // A saved app that is no longer in the list gets no row, so it is dropped from the saved
        // string the next time any row is clicked.
        for (int i = 0; i < components.size(); i++) {
            appList.setItemChecked(i, selected.contains(components.get(i)));
        }
        appList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list keeps the checked state itself; this reads the state after the click has
        // already toggled the row.
        SparseBooleanArray checked = appList.getCheckedItemPositions();
        StringBuilder packages = new StringBuilder();
        // Rebuilding from every row, not only the clicked one, keeps the saved string equal to
        // what the list shows.
        for (int i = 0; i < components.size(); i++) {
            if (checked.get(i)) {
                packages.append(components.get(i).flattenToString()).append(";");
            }
        }
        // commit() writes synchronously, so the value is on disk before the handler returns.
        prefs.edit().putString("key_applist_selected", packages.toString()).commit();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Minutes become milliseconds: 45 is stored as 2700000.
        prefs.edit().putInt("config_time", newVal * 60000).commit();
        // The running kid zone takes the new time on its next check.
        KidZoneActivity.timeChanged = true;
    }
}
