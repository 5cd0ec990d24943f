package launcher.d3d.launcher.badge.badgesetting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liblauncher.ToolbarActivity;

import java.util.ArrayList;
import java.util.Collections;

import launcher.d3d.launcher.AppInfo;
import launcher.d3d.launcher.IconCache;
import launcher.d3d.launcher.LauncherAppState;
import launcher.d3d.launcher.LauncherModel;
import launcher.d3d.launcher.R;

/**
 * The "more apps" badge screen: every launchable app with a checkbox; the checked ones show
 * notification counters.
 */
public class SetMoreAppsShowBadgeActivity extends ToolbarActivity {
    /** Read by the badge app list before it opens this screen. */
    public static int d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        setTitle(R.string.to_set_more_badge_app_text);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new BadgeAppListAdapter(this, true, loadApps(this)));
        ((ViewGroup) findViewById(R.id.fragment_container)).addView(list);
        getBottomPaddingViews().add(list);
    }

    /**
     * The launchable apps, by name.
     */
    static ArrayList<AppInfo> loadApps(Context context) {
        IconCache iconCache = LauncherAppState.getInstance(context).getIconCache();
        ArrayList<AppInfo> apps = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            apps.add(new AppInfo(cn, iconCache.getTitle(info), iconCache.getIcon(info)));
        }
        Collections.sort(apps, LauncherModel.getAppNameComparator());
        return apps;
    }
}
