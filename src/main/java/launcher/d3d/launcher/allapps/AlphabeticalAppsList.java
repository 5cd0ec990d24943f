package launcher.d3d.launcher.allapps;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

import launcher.d3d.launcher.AppInfo;
import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.LauncherAppState;
import launcher.d3d.launcher.LauncherModel;

/**
 * The apps shown in the apps view: the model's apps without the hidden ones, sorted by name.
 */
public class AlphabeticalAppsList {
    private final Context mContext;
    private final ArrayList<AppInfo> mApps = new ArrayList<>();

    public AlphabeticalAppsList(final Context context) {
        mContext = context;
    }

    public ArrayList<AppInfo> getApps() {
        return mApps;
    }

    public void onAppsUpdated() {
        final ArrayList<AppInfo> apps = new ArrayList<>(LauncherAppState.getInstance(mContext).getModel().mBgAllAppsList.data);
        Launcher.hideAndPfolderAppIfNeeds(mContext, apps);
        Collections.sort(apps, LauncherModel.getAppNameComparator());
        mApps.clear();
        mApps.addAll(apps);
    }

    public void setPredictedAppComponents(ArrayList components) {
    }
}
