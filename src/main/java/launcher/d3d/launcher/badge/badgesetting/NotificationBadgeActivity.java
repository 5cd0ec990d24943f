package launcher.d3d.launcher.badge.badgesetting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liblauncher.ToolbarActivity;

import java.util.ArrayList;
import java.util.HashSet;

import launcher.d3d.launcher.AppInfo;
import launcher.d3d.launcher.R;

/**
 * The notification counter (badge) screen.
 */
public class NotificationBadgeActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        setTitle(R.string.notification_counter_title);
    }

    private RecyclerView mAppList;

    /**
     * Under the toolbar: the apps that usually have unread items, each with a checkbox, and a last
     * row that leads to all other apps.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mAppList = new RecyclerView(this);
        mAppList.setLayoutManager(new LinearLayoutManager(this));
        ((ViewGroup) findViewById(R.id.fragment_container)).addView(mAppList);
        getBottomPaddingViews().add(mAppList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new list reads the choice again, as the more-apps screen may have changed it.
        mAppList.setAdapter(new BadgeAppListAdapter(this, false, getDefaultBadgeApps(this)));
    }

    /**
     * The launchable apps of the phone, messaging and email apps.
     */
    static ArrayList<AppInfo> getDefaultBadgeApps(Context context) {
        Intent[] intents = {new Intent(Intent.ACTION_DIAL),
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MESSAGING),
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL)};
        HashSet<String> packages = new HashSet<>();
        for (Intent intent : intents) {
            for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
                packages.add(info.activityInfo.packageName);
            }
        }
        ArrayList<AppInfo> apps = SetMoreAppsShowBadgeActivity.loadApps(context);
        for (int i = apps.size() - 1; i >= 0; i--) {
            if (!packages.contains(apps.get(i).componentName.getPackageName())) {
                apps.remove(i);
            }
        }
        return apps;
    }
}
