/*
 * Lists each launchable activity by label in a multiple-choice list, checks those whose component
 * is in the passed list, and on OK returns the checked ones. Positions in the list view match
 * indices in apps, so the label, the checked state and the returned component at position i all
 * belong to apps.get(i).
 */
package com.welrovan.select.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.liblauncher.ToolbarActivity;

import java.util.ArrayList;
import java.util.List;

import launcher.d3d.launcher.R;

/**
 * Picks apps from the installed ones; the picks go back to the caller as the component list
 * "intent_key_apps".
 */
public class ChoseAppsActivity extends ToolbarActivity {
    /**
     * The caller gets the picks in onActivityResult under requestCode; the current picks go in
     * intent_key_apps so they start out checked.
     */
    public static void start(Activity activity, ArrayList<ComponentName> selected, String packageName, String title, int requestCode) {
        Intent intent = new Intent(activity, ChoseAppsActivity.class);
        intent.putParcelableArrayListExtra("intent_key_apps", selected);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));
        PackageManager pm = getPackageManager();
        // The result follows this query's order, not the order of the incoming list.
        final List<ResolveInfo> apps = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        ArrayList<CharSequence> labels = new ArrayList<>();
        for (ResolveInfo app : apps) {
            labels.add(app.loadLabel(pm));
        }
        final ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        // This is null when the caller passed no list, and then nothing starts checked;
        // ComponentName equality is by package and class, so contains finds a match.
        ArrayList<ComponentName> selected = getIntent().getParcelableArrayListExtra("intent_key_apps");
        for (int i = 0; i < apps.size(); i++) {
            ComponentName name = new ComponentName(apps.get(i).activityInfo.packageName, apps.get(i).activityInfo.name);
            list.setItemChecked(i, selected != null && selected.contains(name));
        }
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ComponentName> picked = new ArrayList<>();
                // The result is rebuilt from the checked rows, so a passed component that is not
                // installed, and so has no row, is dropped.
                for (int i = 0; i < apps.size(); i++) {
                    if (list.isItemChecked(i)) {
                        picked.add(new ComponentName(apps.get(i).activityInfo.packageName, apps.get(i).activityInfo.name));
                    }
                }
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("intent_key_apps", picked));
                finish();
            }
        });
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // A height of 0 with weight 1 lets the list take the remaining space and keeps the button
        // visible below it.
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        content.addView(done);
        ((ViewGroup) findViewById(R.id.fragment_container)).addView(content);
    }
}
