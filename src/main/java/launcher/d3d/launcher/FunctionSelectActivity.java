/*
 * Lists what can go in an empty workspace cell and broadcasts the choice back inside this package.
 * start saves the tapped screen and cell in static fields before opening the activity, so the
 * target cell is read from those statics, not from the intent. The list is two fixed entries
 * followed by every launchable activity.
 */
package launcher.d3d.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Picks what to put in an empty cell; the chosen cell is kept in the statics.
 */
public class FunctionSelectActivity extends Activity implements AdapterView.OnItemClickListener {
    public static long mScreenId;
    public static int mCellX;
    public static int mCellY;
    private final ArrayList<String> mNames = new ArrayList<>();

    /** Opened from a tap on an empty cell of a page in edit mode. */
    public static void start(final Launcher launcher, final long screenId, final int[] cell) {
        mScreenId = screenId;
        mCellX = cell[0];
        mCellY = cell[1];
        launcher.startActivity(new Intent(launcher, FunctionSelectActivity.class));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<CharSequence> labels = new ArrayList<>();
        mNames.add("System folder");
        mNames.add("Nothing add");
        // mNames and labels share positions: each fixed entry is its own label, and each app adds
        // its flattened component name to mNames and its display label to labels, so a clicked
        // position indexes both lists.
        labels.addAll(mNames);
        final Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (final ResolveInfo ri : getPackageManager().queryIntentActivities(main, 0)) {
            mNames.add(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name).flattenToString());
            labels.add(ri.loadLabel(getPackageManager()));
        }
        final ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The extra holds the chosen entry's name: one of the fixed strings or a flattened
        // component name.
        sendBroadcast(new Intent("intent_add_shoutcut").setPackage(getPackageName())
                .putExtra("intent_add_shoutcut", mNames.get(position)));
        finish();
    }
}
